/*
 * Shows a settings screen whose switches reflect saved preferences and whose actions reach the
 * device over Bluetooth. On creation it registers itself in the application's activity list, sends
 * a command built from code 3, wires the views and paints the switch images from the "protectDB"
 * and "agentDB" preference files. Clicks on the agent switch, reset row and update row go through
 * onClick, and only while the application reports a connection; otherwise a connect dialog opens.
 * The agent switch keeps its image, view tag, sent command and stored "isAgent" value in step.
 * initDefaultDisplayModes rebuilds the display-mode table from a JSON string resource.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.protocol.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.constant.AppConstants;
import com.galledex.hackbuteer.hackbuteer.bean.DisplayModeList;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.dao.DisplayModeDao;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.JsonUtils;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.view.dialogview.DialogHorizontalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each switch's on/off state lives in its view tag, "selected" for on and "" for off, and the
 * click handlers read the tag rather than the preferences.
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener{
	ImageView protectSwitch;
	private ImageView agentSwitch;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private Button loginOutButton;
	private TextView backText;
	private RelativeLayout updateDeviceLayout;
	private RelativeLayout resetLayout;
	ImageView improveSwitch;
	PlayMusicApplication app;static int counter=0;
	/**
	 * Cached in onCreate but overwritten from the application on each onClick, so only the click
	 * path relies on it.
	 */
	private boolean connected;
	/**
	 * Holds the view of the most recently opened connect dialog; each showConnectDialog call
	 * replaces it.
	 */
	DialogHorizontalView connectDialogView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mine_setting_layout);
		app = (PlayMusicApplication) getApplication(); 
		app.activities.add(this);
		connected=app.isConnected();
		// Sent once per creation, before the views exist, and regardless of the connection flag
		// just read.
		BluetoothSender.getInstance(this).send(AppConstants.SERVICE_UUID,
				AppConstants.CHARACTERISTIC_UUID, CommandBuilder.getInstance()
						.buildCommand(3));
		
		initViews();
		
		// Must follow initViews, because it writes to the switch fields that initViews assigns.
		refreshSwitchStates();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.activities.remove(this);
	};

	@Override
	protected void onResume() {
		// Runs after onCreate as well, so a fresh start paints the switches twice, and a return
		// from another screen picks up preference changes made there.
		refreshSwitchStates();
		super.onResume();
	}

	private void initViews(){
		backText = (TextView) findViewById(R.id.activity_mysetting_back);
		backText.setOnClickListener(new BackClickListener2(this));
		protectSwitch = (ImageView) findViewById(R.id.switchImageProtect);
		// The protect and improve switches get their own listener objects, so their taps skip this
		// class's onClick and its connection check.
		protectSwitch.setOnClickListener(new SwitchClickListener(this));
		agentSwitch = (ImageView) findViewById(R.id.switchImageAgent);
		agentSwitch.setOnClickListener(this);
		loginOutButton = (Button) findViewById(R.id.login_out);
		loginOutButton.setOnClickListener(new LoginOutClickListener(this));
		improveSwitch=(ImageView)findViewById(R.id.switcImageImprove);
		improveSwitch.setOnClickListener(new SwitchClickListener(this));
		resetLayout=(RelativeLayout)findViewById(R.id.setting_check_reset_btn);
		resetLayout.setOnClickListener(this);
		updateDeviceLayout=(RelativeLayout)findViewById(R.id.setting_update_device);
		updateDeviceLayout.setOnClickListener(this);
	}
	
	/**
	 * A stored value of exactly 1 turns a switch on; any other value, including the default 0 for
	 * a missing key, turns it off.
	 */
	private void refreshSwitchStates(){
		SharedPreferences protectPrefs = getSharedPreferences("protectDB", MODE_PRIVATE);
		int protect = protectPrefs.getInt("isEnable", 0);
		if (protect == 1) {
			protectSwitch.setTag("selected");
			protectSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			protectSwitch.setTag("");
			protectSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}
		SharedPreferences sp = getSharedPreferences("agentDB", MODE_PRIVATE);
		int agent = sp.getInt("isAgent", 0);
		if (agent == 1) {
			agentSwitch.setTag("selected");
			agentSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			agentSwitch.setTag("");
			agentSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}
		// The improve flag is read from the "agentDB" file, not "protectDB".
		int current = sp.getInt("isImprove", 0);
		if (current == 1) {
			improveSwitch.setTag("selected");
			improveSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			improveSwitch.setTag("");
			improveSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 104 is handled, and it refreshes just the protect switch from
		// "protectDB"; the other switches wait for onResume.
		if (resultCode == 104) {
			SharedPreferences protectPrefs = getSharedPreferences("protectDB", MODE_PRIVATE);
			
			int protect = protectPrefs.getInt("isEnable", 0);
			
			if (protect == 1) {
				protectSwitch.setTag("selected");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_on);
			} else {
				protectSwitch.setTag("");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_off);
			}
		}
	}

	@Override
	public void onClick(View v) {
		
		// The connection flag is reread from the application on every click, so a link made or
		// lost while this screen is open is seen at once; while it reads false, every click
		// handled here only shows the connect dialog.
		connected = app.isConnected();
		if (connected == false) {
			showConnectDialog();
		} else {
			int id = v.getId();
			switch (id) {

			case R.id.switchImageAgent:
				// This compares references, and it matches because this class only ever stores the
				// literal "selected" as the tag, and identical Java string literals are the same
				// object.
				if (agentSwitch.getTag() == "selected") {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.activity_mysetting_close_intelligence), Toast.LENGTH_SHORT)
							.show();
					agentSwitch.setTag("");
					agentSwitch.setImageResource(R.mipmap.onswitch_bg_off);
					BluetoothSender.getInstance(this).send(
							AppConstants.SERVICE_UUID,
							AppConstants.CHARACTERISTIC_UUID,
							CommandBuilder.getInstance().buildAgentCommand(0));
					SharedPreferences.Editor editor = getSharedPreferences("agentDB", MODE_PRIVATE).edit();
					editor.putInt("isAgent", 0);
					// commit writes synchronously, so the stored value is on disk before the click
					// handler returns and the next refresh reads it.
					editor.commit();
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.activity_mysetting_open_intelligence),
							Toast.LENGTH_SHORT).show();
					agentSwitch.setTag("selected");
					agentSwitch.setImageResource(R.mipmap.onswitch_bg_on);
					BluetoothSender.getInstance(this).send(
							AppConstants.SERVICE_UUID,
							AppConstants.CHARACTERISTIC_UUID,
							CommandBuilder.getInstance().buildAgentCommand(1));
					SharedPreferences.Editor editor = getSharedPreferences("agentDB", MODE_PRIVATE).edit();
					editor.putInt("isAgent", 1);
					editor.commit();

				}
				break;

			case R.id.setting_update_device:
				Intent intent = new Intent(this, UpdateDeviceActivity.class);
				startActivity(intent);
				break;
			case R.id.setting_check_reset_btn:
				final AlertDialog dialogReset=new AlertDialog.Builder(MySettingActivity.this).create();
				dialogReset.show();
				Window window=dialogReset.getWindow();
				// The custom layout is set after show(), because AlertDialog installs its own
				// content the first time it is shown, which would replace a layout set earlier.
				window.setContentView(R.layout.exit_dialog);
				
				TextView title=(TextView)window.findViewById(R.id.exit_dialog_title);
				title.setText(R.string.activity_mysetting_reset_tip);
				
				Button resetBtn=(Button)window.findViewById(R.id.exit_dialog_commit);
				resetBtn.setText(R.string.activity_mysetting_reset_tip_commit); 
				resetBtn.setOnClickListener(new ResetCommitClickListener(this));
				
				Button cancelBtn=(Button)window.findViewById(R.id.exit_dialog_cancel);
				cancelBtn.setText(R.string.activity_mysetting_reset_tip_cancel);
				// The cancel listener receives this dialog instance; the commit listener receives
				// only the activity.
				cancelBtn.setOnClickListener(new ResetCancelClickListener(this, dialogReset));
				break;

			default:
				break;
			}
		}
	}

	private void showConnectDialog(){
		final AlertDialog dialog3 = new AlertDialog.Builder(this).create();
		dialog3.show();
		// Touching outside does not close the dialog, but the back key still can, since cancelable
		// was left at its default.
		dialog3.setCanceledOnTouchOutside(false);
		Window window3 = dialog3.getWindow();
		window3.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		connectDialogView = (DialogHorizontalView)window3.findViewById(R.id.connect_dialog_view);
		connectDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left,R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
		TextView text = (TextView)window3.findViewById(R.id.connect_dialog_text);
		text.setText(R.string.hb_fragment_music_unconnect);
		Button connectCancel = (Button)window3.findViewById(R.id.connect_dialog_cancel);
		connectCancel.setOnClickListener(new ConnectCancelClickListener(this, dialog3));


		Button connectcommit = (Button)window3.findViewById(R.id.connect_dialog_commit);
		connectcommit.setOnClickListener(new ConnectCommitClickListener(this));
	}
	
	
	/**
	 * 重置为默认的显示模式列表
	 */
	final void initDefaultDisplayModes() {
		// Runs whether or not the resource parses, so a null result from parseList leaves this
		// call's effect in place with nothing written afterwards.
		DbManager.getInstance().execute(DisplayModeDao.TABLE_NAME, null,
				102);
		List<DisplayModeList> list = new ArrayList<DisplayModeList>();
		String rawText = getResources().getString(R.string.default_display_mode_list);
		List<ModeType> modeList = JsonUtils.parseList(rawText, ModeType.class);
		if (null != modeList) {
			for (int i = 0; i < modeList.size(); i++) {
				ModeType mode = modeList.get(i);
					DisplayModeList dis = new DisplayModeList();
				dis.userId = DeviceInfo.getInstance(MySettingActivity.this)
						.getUserId();
				dis.deviceId = DeviceInfo.getInstance(MySettingActivity.this)
						.getDeviceId();
				dis.modeId = mode.modeId;
				// The position follows the JSON order: three parsed modes get posIndex 0, 1 and 2.
				dis.posIndex = i;
				dis.isDeviceMode = 1;
				dis.modeName = mode.modeName;
				list.add(dis);
			}
			// All rows are passed in one call with code 101, after every row has been built.
			DbManager.getInstance().execute(DisplayModeDao.TABLE_NAME, null,
					101, list);
		}
	}
}
