/*
 * Settings screen whose toggles are persisted through UserSession and the "protectDB" and
 * "agentDB" SharedPreferences files, with some toggles also sending Bluetooth commands. onCreate
 * registers the activity in app.activityList, sends a level command, builds the views, and calls
 * refreshSwitches, which runs again on every onResume to redraw each switch from stored state. The
 * on/off state of most switches on screen is tracked by a view tag of "selected" or "". Toggles
 * that need the device, namely intelligence and reset, open a connect dialog when the device is
 * not connected. Logout ends any call and logs out of EMChatManager through a callback helper.
 */
package com.galledex.activity;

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

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.bean.DisplayModeList;
import com.galledex.beans.ModeType;
import com.galledex.databese.DatabaseManager;
import com.galledex.databese.DisplayModeTable;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.JsonUtils;
import com.galledex.utils.PreferenceStore;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySettingActivity extends SwipeBackActivity implements View.OnClickListener {
	private static final String TAG = "MySettingActivity";
	private TextView backButton;

	BluetoothService bleManager;
	UserSession settings;
	/**
	 * Request code used when starting ProtectActivity; onActivityResult checks only the result
	 * code, not this value.
	 */
	private static int requestCode = 0;
	private ImageView protectSwitch;
	private ImageView agentSwitch;
	private ImageView improveSwitch, locationSwitch, voiceSwitch, notifySwitch;
	private RelativeLayout resetLayout;
	private TextView voiceText;
	private RelativeLayout voiceLayout, updateDeviceLayout;
	private View voiceLine;

	private SharedPreferences.Editor prefsEditor;
	DialogHorizontalView dialogView;
	private PlayMusicApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mine_setting_layout);
		settings = UserSession.getInstance(getApplicationContext());
		bleManager = BluetoothService.getInstance();
		app = (PlayMusicApplication) getApplication();
		app.activityList.add(this);
		// Sent on every onCreate without checking the connection state, unlike the flag command in
		// refreshSwitches.
		bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(3));
		initViews();
		refreshSwitches();
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.activity_mysetting_back);
		backButton.setOnClickListener(this);
		protectSwitch = (ImageView) findViewById(R.id.switchImageProtect);
		protectSwitch.setOnClickListener(this);
		agentSwitch = (ImageView) findViewById(R.id.switchImageAgent);
		agentSwitch.setOnClickListener(this);
		voiceSwitch = (ImageView) findViewById(R.id.switchImageVoice);
		voiceSwitch.setOnClickListener(this);
		voiceLayout = (RelativeLayout) findViewById(R.id.voice_relat);
		voiceLayout.setOnClickListener(this);
		voiceText = (TextView) findViewById(R.id.voice_tv);
		voiceLine = (View) findViewById(R.id.activity_choose_voice_line);

		locationSwitch = (ImageView) findViewById(R.id.switchImageLocation);
		locationSwitch.setOnClickListener(this);
		notifySwitch = (ImageView) findViewById(R.id.switchImageNotify);
		notifySwitch.setOnClickListener(this);
		findViewById(R.id.login_out).setOnClickListener(this);
		improveSwitch = (ImageView) findViewById(R.id.switcImageImprove);
		improveSwitch.setOnClickListener(this);
		resetLayout = (RelativeLayout) findViewById(R.id.setting_check_reset_btn);
		resetLayout.setOnClickListener(this);

		updateDeviceLayout = (RelativeLayout) findViewById(R.id.setting_update_device);
		updateDeviceLayout.setOnClickListener(this);

		// Device ids 3, 7, 9, 16, 17 and 18 hide the smart row and its divider; all other ids show
		// them.
		switch (settings.getDeviceId()) {
		case 3:
		case 7:
		case 9:
		case 16:
		case 17:
		case 18:
			findViewById(R.id.laySmart).setVisibility(View.GONE);
			findViewById(R.id.lineSmart).setVisibility(View.GONE);
			break;
		default:
			findViewById(R.id.laySmart).setVisibility(View.VISIBLE);
			findViewById(R.id.lineSmart).setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Runs from onCreate and again from onResume, which follows it, so on first launch a connected
	 * device with intelligence on receives flag command 1 twice.
	 */
	private void refreshSwitches() {
		// Protection state is read from the protectDB file rather than from settings, and must be
		// 1 to count as on.
		if (getSharedPreferences("protectDB", MODE_PRIVATE).getInt("isEnable", 0) == 1) {
			protectSwitch.setTag("selected");
			protectSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			protectSwitch.setTag("");
			protectSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

		if (settings.getIntelligenceState() == 1) {
			agentSwitch.setImageResource(R.mipmap.onswitch_bg_on);
			if (bleManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
				bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
						DirectiveCommands.getInstance().setFlagCCommand(1));
			}
		} else {
			agentSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

		if (settings.getImproveState() == 1) {
			improveSwitch.setTag("selected");
			improveSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			improveSwitch.setTag("");
			improveSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

		// The voice row and its divider are shown only while voice is enabled.
		if (settings.isVoiceEnabled()) {
			voiceLayout.setVisibility(View.VISIBLE);
			voiceLine.setVisibility(View.VISIBLE);
			voiceSwitch.setTag("selected");
			voiceSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			voiceLayout.setVisibility(View.GONE);
			voiceLine.setVisibility(View.GONE);
			voiceSwitch.setTag("");
			voiceSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

		if (settings.isLocationEnabled()) {
			locationSwitch.setTag("selected");
			locationSwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			locationSwitch.setTag("");
			locationSwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

		if (settings.isNotifyEnabled()) {
			notifySwitch.setTag("selected");
			notifySwitch.setImageResource(R.mipmap.onswitch_bg_on);
		} else {
			notifySwitch.setTag("");
			notifySwitch.setImageResource(R.mipmap.onswitch_bg_off);
		}

	}

	private void showConnectDialog() {
		// The dialog cannot be dismissed by touching outside it; its two buttons receive helper
		// listeners that are given this dialog.
		final AlertDialog dialog = new AlertDialog.Builder(MySettingActivity.this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);

		dialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
		dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);

		TextView textView = (TextView) window.findViewById(R.id.connect_dialog_text);
		textView.setText(R.string.hb_fragment_music_unconnect);
		Button cancelButton = (Button) window.findViewById(R.id.connect_dialog_cancel);
		cancelButton.setOnClickListener(new MySettingClearClickListener(this, dialog));

		Button commitButton = (Button) window.findViewById(R.id.connect_dialog_commit);
		commitButton.setOnClickListener(new MySettingLogoutClickListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 104 is handled here. Because onResume runs after this method,
		// refreshSwitches re-reads protectDB anyway, which also undoes the "on" image set at tap
		// time when protection was not turned on.
		if (resultCode == 104) {
			SharedPreferences prefs = getSharedPreferences("protectDB", MODE_PRIVATE);
			if (prefs.getInt("isEnable", 0) == 1) {
				protectSwitch.setTag("selected");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_on);
				settings.setProtectEnabled(true);
			} else {
				protectSwitch.setTag("");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_off);
				settings.setProtectEnabled(false);
			}
		}
	}

	@Override
	protected void onResume() {
		// The switches are redrawn before super.onResume.
		refreshSwitches();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_mysetting_back:
			finish();
			break;
		case R.id.switchImageProtect: {
			// The tag is compared with ==, which works only because tags are set from the same
			// string literals, so any new tag must come from the same literal.
			if (protectSwitch.getTag() == "selected") {
				protectSwitch.setTag("");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_off);
				settings.setProtectEnabled(false);
				// Turning protection off updates both settings and protectDB; turning it on is
				// left to ProtectActivity and its result.
				SharedPreferences prefs = getSharedPreferences("protectDB", MODE_PRIVATE);
				prefsEditor = prefs.edit();
				prefsEditor.putInt("isEnable", 0);
				prefsEditor.commit();
			} else {
				protectSwitch.setTag("selected");
				protectSwitch.setImageResource(R.mipmap.onswitch_bg_on);
				Intent protectIntent = new Intent(MySettingActivity.this, ProtectActivity.class);
				startActivityForResult(protectIntent, requestCode);
			}
			break;
		}
		case R.id.switchImageAgent: {
			// Intelligence can be toggled only while connected; each change writes flag command 0
			// or 1 and stores the matching state in settings.
			if (bleManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
				if (settings.getIntelligenceState() == 1) {
					agentSwitch.setImageResource(R.mipmap.onswitch_bg_off);
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_mysetting_close_intelligence),
							Toast.LENGTH_SHORT).show();
					settings.setIntelligenceState(0);

					bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
							DirectiveCommands.getInstance().setFlagCCommand(0));
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_mysetting_open_intelligence),
							Toast.LENGTH_SHORT).show();
					agentSwitch.setImageResource(R.mipmap.onswitch_bg_on);
					bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID,
							DirectiveCommands.getInstance().setFlagCCommand(1));
					settings.setIntelligenceState(1);
				}
			} else {
				showConnectDialog();
			}
			break;
		}
		case R.id.switchImageVoice: {
			if (voiceSwitch.getTag() == "selected") {
				voiceSwitch.setTag("");
				voiceSwitch.setImageResource(R.mipmap.onswitch_bg_off);
				voiceLayout.setVisibility(View.GONE);
				voiceLine.setVisibility(View.GONE);
				settings.setVoiceEnabled(false);
			} else {
				voiceSwitch.setTag("selected");
				voiceSwitch.setImageResource(R.mipmap.onswitch_bg_on);
				voiceLayout.setVisibility(View.VISIBLE);
				voiceLine.setVisibility(View.VISIBLE);
				settings.setVoiceEnabled(true);
			}
			break;
		}
		case R.id.voice_relat: {
			Intent intent = new Intent(MySettingActivity.this, MassageVoiceActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.switchImageLocation: {
			// The local state and image change at once, before the server answers the request made
			// by sendLocationState.
			if (locationSwitch.getTag() == "selected") {
				locationSwitch.setTag("");
				locationSwitch.setImageResource(R.mipmap.onswitch_bg_off);
				settings.setLocationEnabled(false);
				sendLocationState(0);
			} else {
				locationSwitch.setTag("selected");
				locationSwitch.setImageResource(R.mipmap.onswitch_bg_on);
				settings.setLocationEnabled(true);
				sendLocationState(1);
			}
			break;
		}
		case R.id.switchImageNotify: {
			if (notifySwitch.getTag() == "selected") {
				notifySwitch.setTag("");
				notifySwitch.setImageResource(R.mipmap.onswitch_bg_off);
				settings.setNotifyEnabled(false);
			} else {
				notifySwitch.setTag("selected");
				notifySwitch.setImageResource(R.mipmap.onswitch_bg_on);
				settings.setNotifyEnabled(true);
			}
			break;
		}
		case R.id.switcImageImprove: {
			if (improveSwitch.getTag() == "selected") {
				improveSwitch.setTag("");
				improveSwitch.setImageResource(R.mipmap.onswitch_bg_off);
				// The improve switch writes to the agentDB file, while refreshSwitches reads the
				// improve state from settings.
				SharedPreferences prefs = getSharedPreferences("agentDB", MODE_PRIVATE);
				prefsEditor = prefs.edit();
				prefsEditor.putInt("isImprove", 0);
				prefsEditor.commit();
			} else {
				improveSwitch.setTag("selected");
				improveSwitch.setImageResource(R.mipmap.onswitch_bg_on);
				SharedPreferences prefs = getSharedPreferences("agentDB", MODE_PRIVATE);
				prefsEditor = prefs.edit();
				prefsEditor.putInt("isImprove", 1);
				prefsEditor.commit();
			}
			break;
		}
		case R.id.setting_update_device: {
			Intent intent = new Intent(MySettingActivity.this, UpdateDeviceActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.setting_check_reset_btn: {
			// The reset confirmation is shown only while connected; its commit button gets
			// MySettingSaveClickListener.
			if (bleManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
				AlertDialog alertDialog = new AlertDialog.Builder(MySettingActivity.this).create();
				alertDialog.show();
				Window window = alertDialog.getWindow();
				window.setContentView(R.layout.exit_dialog);
				TextView title = (TextView) window.findViewById(R.id.exit_dialog_title);
				title.setText(R.string.activity_mysetting_reset_tip);
				Button commitButton = (Button) window.findViewById(R.id.exit_dialog_commit);
				commitButton.setText(R.string.activity_mysetting_reset_tip_commit);
				commitButton.setOnClickListener(new MySettingSaveClickListener(this));
				Button cancelButton = (Button) window.findViewById(R.id.exit_dialog_cancel);
				cancelButton.setText(R.string.activity_mysetting_reset_tip_cancel);
				cancelButton.setOnClickListener(new MySettingDialogCancelListener(this, alertDialog));
			} else {
				showConnectDialog();
			}
			break;
		}
		case R.id.login_out:
			// 断开通话
			try {
				// Any exception from ending the call is caught so that the logout below still
				// runs.
				EMChatManager.getInstance().endCall();
			} catch (Exception e) {
				e.printStackTrace();
			}
			EMChatManager.getInstance().logout(true, new MySettingLogoutCallback(this));
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a JSON object with keys "show" (the state) and "token"; the callback receives the same
	 * state.
	 */
	final void sendLocationState(int state) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("show", state);
		map.put("token", settings.getToken());
		Gson gson = new Gson();
		ApiClient.setLocationShow(this, gson.toJson(map), new OnLineSearchFriendCallback(this, state));
	}

	/** Marks the session logged out, so the next start goes to login. */
	final void clearLoginState() {
		settings.setLoggedIn(false);
	}

	/**
	 * First runs action 102 on the display mode table, then builds rows from the default list in a
	 * string resource and runs action 101 with them. If parsing returns null, action 102 has
	 * already run and no rows are passed on.
	 */
	final void saveDefaultModes() {
		DatabaseManager.getInstance().runAction(DisplayModeTable.displayModeTableName, null, 102);
		List<DisplayModeList> displayModeLists = new ArrayList<DisplayModeList>();
		List<ModeType> list = JsonUtils.parseList(getResources().getString(R.string.default_display_mode_list), ModeType.class);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ModeType modeType = list.get(i);
				DisplayModeList displayModeList = new DisplayModeList();
				displayModeList.userId = PreferenceStore.getInstance(this).getUserId();
				displayModeList.deviceId = PreferenceStore.getInstance(this).getDeviceId();
				displayModeList.modeId = modeType.modeId;
				// posIndex keeps the order of the resource list, starting at 0, and each row is
				// marked with isDeviceMode = 1.
				displayModeList.posIndex = i;
				displayModeList.isDeviceMode = 1;
				displayModeList.modeName = modeType.modeName;

				displayModeLists.add(displayModeList);
			}

			DatabaseManager.getInstance().runActionWithList(DisplayModeTable.displayModeTableName, null, 101, displayModeLists);
		}
	}
}
