/*
 * Lets the user draw intensity curves for three motors, encode them as a hex mode command, play
 * that command on a Bluetooth device, store it in the local or cloud mode store, and post it to a
 * server. onCreate sends an init command and wires the views. When opened with type 1, it also
 * asks a DAO for the saved mode, and onDataLoaded decodes that mode back into the drawing views.
 * buildModeCommand is the encoder: playback (sendModeData) and saving (saveMode) use its result,
 * and the JSON uploads read it through the shared modeValue and lastEditTime fields.
 * parseCommandHex reverses the encoding for the load path, so both must keep the same byte layout.
 */
package com.galledex.hackbuteer.hackbuteer.massage.draw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.ModeType;
import com.galledex.hackbuteer.hackbuteer.command.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.constants.AppConstants;
import com.galledex.hackbuteer.hackbuteer.dao.CloudModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.LocalModeDao;
import com.galledex.hackbuteer.hackbuteer.massage.customList.CustomListActivity;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.HexEncoder;
import com.galledex.lib.util.IdGenerator;
import com.galledex.lib.util.ToastUtil;
import com.galledex.lib.view.curveview.CurvePoint;
import com.galledex.lib.view.curveview.CurveView;
import com.galledex.lib.view.dialogview.DialogHorizontalView;
import com.galledex.lib.view.scrollview.CallBackLocationScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * Registered as the click listener for every button and tab wired in initViews, and as the
 * DbCallback for the load started in onCreate.
 */
public class DrawModelActivity extends BaseActivity implements View.OnClickListener, DbCallback {
	private final int defaultModeId = 12;

	private int openType = -1;//-1:默认未初始化状态，0:空白新建modeType   1:编辑modeType 属性
	Button experienceSuspensionBtn = null;
	private Button experienceBtn = null;
	private ImageView indexImage1;
	private ImageView indexImage2;
	private ImageView indexImage3 = null;

	CallBackLocationScrollView scrollView = null;

	private CurveView drawCurve1; //可操作的电机曲线
	private CurveView drawCurve2; //可操作的电机曲线
	private CurveView drawCurve3 = null; //可操作的电机曲线

	private CurveView preview1; //电机曲线预览
	private CurveView preview2; //电机曲线预览
	private CurveView preview3 = null; //电机曲线预览

	private LinearLayout motorLayout1;
	private LinearLayout motorLayout2;
	private LinearLayout motorLayout3 = null;

	private ImageButton drawBtn1;
	private ImageButton drawBtn2;
	private ImageButton drawBtn3 = null;

	private FrameLayout relayout1;
	private FrameLayout relayout2;
	private FrameLayout relayout3 = null;

	TextView tab1;
	private TextView tab2;
	private TextView tab3;
	private FrameLayout topPicLayout;
	private FrameLayout frag1Layout;
	private FrameLayout frag3Layout = null;
	private FrameLayout frag01Layout;
	private FrameLayout frag02Layout;
	private FrameLayout frag03Layout;
	private String modeName = null;
	private String modeId = null;
	/**
	 * Flipped by the experience buttons; true while the drawn mode has been sent for playback, and
	 * it decides whether the next press plays or stops.
	 */
	private boolean isExperiencing = false;

	SharedPreferences.Editor prefsEditor;
	private SharedPreferences userPrefs;
	private boolean isPendingSave = false;
	private int themeIndex = 0;
	/**
	 * Last command string produced by buildModeCommand; it stays empty until a build succeeds, and
	 * both upload methods send it as mode_val.
	 */
	private String modeValue = "";
	String defaultModeName = "Custom";
	/**
	 * Wall-clock milliseconds of the last successful buildModeCommand; uploadModeUpdate sends it
	 * as whole seconds, so 0 there means nothing was built yet.
	 */
	private long lastEditTime = 0;
	/**
	 * Cleared only in onCreate for type 1; the save button uses it to choose between the two
	 * upload requests.
	 */
	private boolean isNewMode = true;
	/**
	 * Intent extra read in onCreate; "data" means a mode list came with the intent, and
	 * "data00000" makes the list button simply finish.
	 */
	private String dataNum = "";
	/**
	 * Filled only when dataNum is "data" and handed on unchanged to CustomListActivity by the list
	 * button, so it can be null there.
	 */
	private ArrayList<ModeType> modeTypeList;

	/**
	 * Fills the rename dialog's field and wires its buttons; the confirm and close listeners
	 * receive this activity and the dialog, and the confirm listener also gets the name field.
	 */
	private void bindRenameDialog(final View view, final Dialog dialog) {
		final EditText modeNameEt = (EditText) view.findViewById(R.id.hb_activity_massage_draw_curve_dialog_name);
		final TextView hintTv = (TextView) view.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure_hint);
		final Button sureBtn = (Button) view.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure);
		final Button closeBtn = (Button) view.findViewById(R.id.hb_activity_massage_draw_curve_dialog_close);

		// In a Chinese locale the stored name is shown as is. Elsewhere, a name containing the
		// Chinese word for custom is shown as "Custom" plus its last character, so "自定义3" appears
		// as "Custom3"; any other name, null included, is set unchanged.
		String systemCurrentLanguage = Locale.getDefault().getLanguage(); // en、zh
		if (systemCurrentLanguage.equals("zh")) {
			if (modeName != null) {
				modeNameEt.setText(modeName);
			}
		} else {
			if (modeName != null && modeName.contains("自定义")) {
				modeNameEt.setText("Custom" + modeName.substring(modeName.length()-1, modeName.length()));
			} else {
				modeNameEt.setText(modeName);
			}
		}
		modeNameEt.setFocusable(true);
		modeNameEt.setFocusableInTouchMode(true);
		modeNameEt.requestFocus();
		// The soft-input task is scheduled 100 ms later on a new Timer rather than run at once,
		// after the field has asked for focus.
		new Timer().schedule(new ShowSoftInputTask(this, modeNameEt), 100);
		// The watcher gets the confirm button and the hint view, so edits to the name can change
		// them.
		modeNameEt.addTextChangedListener(new ModeNameTextWatcher(this, modeNameEt, sureBtn, hintTv));

		sureBtn.setOnClickListener(new RenameSureClickListener(this, dialog, modeNameEt));

		closeBtn.setOnClickListener(new RenameCloseClickListener(this, dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hb_activity_massage_draw_curve);
		// The init command is written before any view exists, and its result is not checked.
		sendCommand(CommandBuilder.getInstance().buildInitCommand(getApplicationContext()));
		initViews();

		userPrefs = getSharedPreferences("USER", MODE_PRIVATE);
		prefsEditor = userPrefs.edit();

		Intent intent = getIntent();
		// A missing "type" extra counts as 0, a new blank mode, so openType never stays -1 after
		// onCreate.
		openType = intent.getIntExtra("type", 0);

		// The "dataNum" extra must be present, since equals is called on it here and again by the
		// list button.
		dataNum=getIntent().getStringExtra("dataNum");
		if (dataNum.equals("data")) {
			modeTypeList=getIntent().getParcelableArrayListExtra("ModeTypeList");
		}

		//进入上次记录的最后一次曲线编辑状态
		if (openType == 1) {
			isNewMode = false;
			modeName = intent.getStringExtra("modeName");
			modeId = intent.getStringExtra("modeId");
			// Device index 0 selects the local DAO and any other index the cloud DAO, the same
			// split saveMode uses. Operation 104 runs with this activity as callback, so the
			// loaded ModeType arrives in onDataLoaded.
			if (UserSettings.getInstance(this).getDeviceIndex() == 0) {
				DbManager.getInstance().execute(LocalModeDao.INSTANCE, this, 104, 0, modeId);
			} else {
				DbManager.getInstance().execute(CloudModeDao.INSTANCE, this, 104, 0, modeId);
			}
		}
	}

	private boolean sendCommand(final byte[] wCommand) {
		boolean sentSuccess = false;
		BluetoothSender bluetoothSender = BluetoothSender.getInstance(this);
		// Writes one command to the characteristic named by AppConstants' service and write UUIDs
		// and returns the sender's result, which the retry loops in sendModeData test.
		sentSuccess = bluetoothSender.writeCommand(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, wCommand);
		return sentSuccess;
	}

	/**
	 * send mode data
	 */
	private void sendModeData(String commandStr) {
		boolean sentSuccess = false;
		// The literal's equals accepts null, so both null and "" send nothing, which is the case
		// after a failed buildModeCommand.
		if (!"".equals(commandStr)&& commandStr != null) {
			String[] command = commandStr.split("\\|");
			for (int j = 0; j < command.length; j++) {
				// Segment j of the "|"-separated command is wrapped by buildModeSegment with 0x06
				// and its index, so a five-segment command sends indices 0 to 4 in order.
				byte[] sendString = CommandBuilder.getInstance().buildModeSegment(0x06, j, command[j],getApplicationContext());
				// 每条命令发送失败时重试
				boolean segmentSent = false;
				int i = 0;
				// Each write is tried until it succeeds or 21 attempts are made (i runs 0 to 20);
				// a segment that still fails is passed over and the next one is sent.
				while (segmentSent == false && i <= 20) {
					segmentSent = sendCommand(sendString);
					i++;
				}
			}
			boolean endSent = false;
			int i = 0;

			// After all segments an end command and then a play command follow, each with the same
			// 21-attempt limit; play is sent even if the end command never succeeded.
			while (endSent == false && i <= 20) {
				endSent = sendCommand(CommandBuilder.getInstance().buildModeEndCommand(getApplicationContext()));
				i++;
			}
			i = 0;

			while (sentSuccess == false && i <= 20) {
				sentSuccess = sendCommand(CommandBuilder.getInstance().buildModePlayCommand(getApplicationContext()));
				i++;
			}
		}
	}
	/**
	 * 将保存的模式命令拆分为三个马达各采样点的 "0x.." 十六进制字符串
	 */
	private String[] parseCommandHex(String commandStr) {
		// The offsets treat each byte as two characters. For a 28-character segment, characters
		// 0–11 are bytes 0–5 and characters 14 to length−2 are bytes 7–12, which drops the time
		// bytes 6 and 13.
		String[] command = commandStr.split("\\|");
		// re has room for ten halves and the second loop reads all ten, so the input must hold
		// exactly five segments.
		String[] re = new String[10];

		for (int j = 0; j < command.length; j++) {
			re[2 * j] = command[j].substring(0, 12);
			re[2 * j + 1] = command[j].substring(14, command[j].length() - 2);
		}
		command = new String[30];
		// Within a 12-character half, characters 2–3, 6–7 and 10–11 are the level bytes of motors
		// 1, 2 and 3, and the flag bytes before them are skipped. The half "703200007014" yields
		// "0x32", "0x00", "0x14", stored at 3k, 3k+1, 3k+2 for sample k.
		for (int j = 0; j < re.length; j++) {
			command[3 * j] = "0x" + re[j].substring(2, 4);
			command[3 * j + 1] = "0x" + re[j].substring(6, 8);
			command[3 * j + 2] = "0x" + re[j].substring(10, 12);
		}
		return command;
	}

	/**
	 * save current mode to database
	 */
	final void saveMode(String modeName) {
		// A null or empty name only shows a hint toast: nothing is saved and the activity stays
		// open.
		if (modeName != null&& !"".equals(modeName)) {
			if (openType == 0) {
				// 保存自定义模式
				ModeType addModeType = new ModeType();
				addModeType.userId = DeviceInfo.getInstance(this).getUserId();
				addModeType.deviceId = DeviceInfo.getInstance(this).getDeviceId();
				addModeType.modeId = IdGenerator.newId(); //生成自定义模式ModeId
				addModeType.modeName = modeName;
				addModeType.classId = 1;
				addModeType.modeType = 2;
				addModeType.isDefaultMode = 0;
				addModeType.modeCommand = buildModeCommand();
				// buildModeCommand returns null when the curves differ in size or are empty, and
				// it has already shown a toast, so this returns without saving or finishing.
				if (addModeType.modeCommand == null) {
					return;
				}

				if (UserSettings.getInstance(this).getDeviceIndex() == 0) {
					// Operation 101 runs with no callback; the success toast and the result are
					// set right after the call, without waiting for the store.
					DbManager.getInstance().execute(LocalModeDao.INSTANCE, null, 101, addModeType);
				} else {
					DbManager.getInstance().execute(CloudModeDao.INSTANCE, null, 101, addModeType);
				}
				ToastUtil.show(this, R.string.hb_massage_custom_list_add_save_success);
				Intent intent = new Intent();
				intent.putExtra("result", addModeType);
				// The calling screen receives result code 1001 with the new ModeType under
				// "result" once finish() runs.
				setResult(1001, intent);
			} else if (openType == 1) {
				// 保存完成，退出页面时回传相关模式
				if (buildModeCommand() != null&& !"".equals(buildModeCommand())) {
					// this.modeName is the field onCreate fills from the intent, while the bare
					// modeName below is this method's parameter, which is what gets stored and
					// returned.
					if (this.modeName == null || "".equals(this.modeName)) {
						ToastUtil.show(this,R.string.hb_massage_custom_list_add_save_name_not_null);
						return;
					}
					if (UserSettings.getInstance(this).getDeviceIndex() == 0) {
						// Operation 103 gets the original modeId, the new name and the rebuilt
						// command.
						DbManager.getInstance().execute(LocalModeDao.INSTANCE, null, 103, 0, modeId,modeName, buildModeCommand());
					} else {
						DbManager.getInstance().execute(CloudModeDao.INSTANCE, null, 103, 0, modeId,modeName, buildModeCommand());
					}
					ToastUtil.show(this,R.string.hb_massage_custom_list_add_edit_success);
					Intent i = new Intent();
					i.putExtra("modeName", modeName);
					i.putExtra("command", buildModeCommand());
					// Result code 1002 carries the "modeName" and "command" extras back to the
					// caller.
					setResult(1002, i);
				} else {
					ToastUtil.show(this,R.string.hb_massage_custom_list_add_save_name_not_null);
					return;
				}
			}
			// Reached after either branch; an openType other than 0 or 1 also finishes here with
			// nothing saved.
			finish();
		} else {
			ToastUtil.show(this, R.string.hb_massage_custom_list_add_name_hint_btn);
		}

	}

	private void initViews() {

		frag1Layout = (FrameLayout) findViewById(R.id.zdy_frag_1);
		frag3Layout = (FrameLayout) findViewById(R.id.zdy_frag_3);

		frag01Layout = (FrameLayout) findViewById(R.id.zdy_frag_01);
		frag02Layout = (FrameLayout) findViewById(R.id.zdy_frag_02);
		frag03Layout = (FrameLayout) findViewById(R.id.zdy_frag_03);

		String systemCurrentLanguage = Locale.getDefault().getLanguage(); // en、zh

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		topPicLayout = (FrameLayout) findViewById(R.id.framelayout_top_pic);
		// The top picture is at least as wide as the screen and half as high, so a 1080 px wide
		// screen gives a 540 px minimum height.
		topPicLayout.setMinimumHeight(width / 2);
		topPicLayout.setMinimumWidth(width);
		// This first background depends only on language; the theme switches below may replace it.
		if (systemCurrentLanguage.equals("zh")) {
			topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_bg));
		} else {
			topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg));
		}
		// 顶部按钮，返回，保存，马达列表
		findViewById(R.id.hb_activity_massage_draw_curve_back).setOnClickListener(this);

		findViewById(R.id.hb_activity_massage_draw_curve_save).setOnClickListener(this);
		findViewById(R.id.hb_activity_massage_draw_curve_list).setOnClickListener(this);

		// 底部按钮，三个马达的按钮
		motorLayout1 = (LinearLayout) findViewById(R.id.motor_linalayout_1);
		motorLayout2 = (LinearLayout) findViewById(R.id.motor_linalayout_2);
		motorLayout3 = (LinearLayout) findViewById(R.id.motor_linalayout_3);

		relayout1 = (FrameLayout) findViewById(R.id.zdy_relayout_1);
		relayout2 = (FrameLayout) findViewById(R.id.zdy_relayout_2);
		relayout3 = (FrameLayout) findViewById(R.id.zdy_relayout_3);


		tab1 = (TextView) findViewById(R.id.tv1);
		tab2 = (TextView) findViewById(R.id.tv2);
		tab3 = (TextView) findViewById(R.id.tv3);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);

		experienceBtn = (Button)findViewById(R.id.hb_massage_draw_canvas_experience_btn);
		experienceSuspensionBtn = (Button)findViewById(R.id.hb_massage_draw_canvas_experience_btn_suspension);
		experienceBtn.setOnClickListener(this);
		experienceSuspensionBtn.setOnClickListener(this);


		indexImage1 = (ImageView)findViewById(R.id.hb_activity_massage_draw_curve_index_1);
		indexImage2 = (ImageView)findViewById(R.id.hb_activity_massage_draw_curve_index_2);
		indexImage3 = (ImageView)findViewById(R.id.hb_activity_massage_draw_curve_index_3);

		indexImage1.setBackgroundResource(R.mipmap.hb_massage_draw_motor_1_index);

		scrollView = (CallBackLocationScrollView)findViewById(R.id.hb_activity_massage_draw_curve_scroll_view);
		// The scroll view reports its position to a ScrollListener built with this activity.
		scrollView.setListener(new ScrollListener(this));

		drawBtn1 = (ImageButton)findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_1);
		drawBtn2 = (ImageButton)findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_2);
		drawBtn3 = (ImageButton)findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_3);

		drawBtn1.setOnClickListener(this);
		drawBtn2.setOnClickListener(this);
		drawBtn3.setOnClickListener(this);


		preview1 = (CurveView) findViewById(R.id.zdy_image_1);
		// Previews are painted white; each drawing view below is linked to its preview with
		// setCallBack, giving one draw/preview pair per motor.
		preview1.setColor_CurvePaint(Color.WHITE);
		preview2 = (CurveView) findViewById(R.id.zdy_image_2);
		preview2.setColor_CurvePaint(Color.WHITE);
		preview3 = (CurveView) findViewById(R.id.zdy_image_3);
		preview3.setColor_CurvePaint(Color.WHITE);

		drawCurve1 = (CurveView)findViewById(R.id.hb_activity_massage_draw_curve_draw_view_1);
		// Each drawing view is marked for redraw before its preview link and color are set.
		drawCurve1.needsRedraw = true;
		drawCurve1.setCallBack(preview1);
		drawCurve1.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_1));

		drawCurve2 = (CurveView)findViewById(R.id.hb_activity_massage_draw_curve_draw_view_2);
		drawCurve2.needsRedraw = true;
		drawCurve2.setCallBack(preview2);
		drawCurve2.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_2));

		drawCurve3 = (CurveView)findViewById(R.id.hb_activity_massage_draw_curve_draw_view_3);
		drawCurve3.needsRedraw = true;
		drawCurve3.setCallBack(preview3);
		drawCurve3.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_3));

		// 实例化用户配置当前主题背景图SP
		themeIndex = UserSettings.getInstance(getApplicationContext()).getDeviceIndex();

		// 根据系统语言调整顶部动画背景
		if (systemCurrentLanguage.equals("en")) {
			// In English, cases 0, 7 and 8 show all three motor tabs and hide the extra frames.
			// Case 4 shows only tab 1 with frames frag1 and frag3, and cases 5, 6 and 9 to 12 show
			// tabs 1 and 2 with frames frag01 to frag03. Cases 1 to 3 change only the background.
			// Any other language skips both switches and keeps the earlier background and the
			// layout's own visibility.
			switch (themeIndex) {
				case 0:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.VISIBLE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;
				case 1:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg1));
					break;
				case 2:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg2));
					break;
				case 3:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg3));
					break;
				case 4:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg4));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.GONE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.VISIBLE);
					frag3Layout.setVisibility(View.VISIBLE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;

				case 5:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg5));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;

				case 6:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg6));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;

				case 7:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg7));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.VISIBLE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;

				case 8:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg8));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.VISIBLE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;
				case 9:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg9));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 10:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg10));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 11:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg11));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 12:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg12));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		} else if (systemCurrentLanguage.equals("zh")) {
			// In Chinese, case 0 uses the Chinese background and cases 1 to 12 reuse the
			// English-named images. Case 8 here shows two motor tabs with frames frag01 to frag03,
			// while 0 and 7 keep all three.
			switch (themeIndex) {
				case 0:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_bg));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.VISIBLE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;
				case 1:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg1));
					break;
				case 2:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg2));
					break;
				case 3:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg3));
					break;
				case 4:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg4));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.GONE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.VISIBLE);
					frag3Layout.setVisibility(View.VISIBLE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;

				case 5:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg5));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;

				case 6:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg6));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;

				case 7:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg7));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.VISIBLE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.GONE);
					frag02Layout.setVisibility(View.GONE);
					frag03Layout.setVisibility(View.GONE);
					break;

				case 8:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg8));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 9:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg9));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 10:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg10));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 11:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg11));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				case 12:
					topPicLayout.setBackground(getResources().getDrawable(R.mipmap.hb_massage_draw_show_en_bg12));
					relayout1.setVisibility(View.VISIBLE);
					relayout2.setVisibility(View.VISIBLE);
					relayout3.setVisibility(View.GONE);

					frag1Layout.setVisibility(View.GONE);
					frag3Layout.setVisibility(View.GONE);

					frag01Layout.setVisibility(View.VISIBLE);
					frag02Layout.setVisibility(View.VISIBLE);
					frag03Layout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 弹出命名弹出框
	 */
	private void showNameDialog() {
		LayoutInflater layout = LayoutInflater.from(this);
		final View view = layout.inflate(R.layout.hb_activity_massage_draw_curve_dialog, null);
		Dialog loginDialog = new Dialog(DrawModelActivity.this,R.style.massage_rename_dialog_style);
		// 绑定命名弹出框
		bindRenameDialog(view,loginDialog);

		loginDialog.setContentView(view);
		loginDialog.setCanceledOnTouchOutside(false);
		// 调整dialog背景大小
		setDialogSize(loginDialog.getWindow().getAttributes());
		loginDialog.show();
	}

	/**
	 * 显示蓝牙连接Dialog
	 */
	private void showDisconnectDialog() {
		final AlertDialog mAlertDialog1 = new AlertDialog.Builder(this)
				.create();
		// The AlertDialog is shown before its window content is replaced, because it builds its
		// own content during show() and the later setContentView overrides that.
		mAlertDialog1.show();
		mAlertDialog1.setCanceledOnTouchOutside(false);

		Window window = mAlertDialog1.getWindow();
		// 设置窗口的内容页面,connect_hackbuteer_horizontal_diaolg.xml文件中定义view内容
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);

		DialogHorizontalView dialogView = (DialogHorizontalView) window
				.findViewById(R.id.connect_dialog_view);
		dialogView
				.setImageResource(
						R.mipmap.connect_diaolg_vertical_left,
						R.mipmap.connect_diaolg_right,
						R.mipmap.connect_diaolg_music_middle_ble);

		TextView dialogText = (TextView) window
				.findViewById(R.id.connect_dialog_text);
		dialogText.setText(R.string.hb_fragment_music_disconnect);

		Button update_dialog_btn_yes = (Button) window
				.findViewById(R.id.connect_dialog_cancel);
		Button update_dialog_btn_no = (Button) window
				.findViewById(R.id.connect_dialog_commit);
		// 取消按钮
		update_dialog_btn_yes.setOnClickListener(new DisconnectCancelClickListener(this, dialogView, mAlertDialog1));
		// 确定按钮
		update_dialog_btn_no.setOnClickListener(new DisconnectCommitClickListener(this, mAlertDialog1));
	}

	/**
	 * 上传新建的模式
	 */
	public void uploadMode() {
		Map<String,Object>map= new HashMap<String,Object>();
		// Sends a fixed id 1, mode_id "12" and defaultModeName rather than the dialog name, plus
		// modeValue, so the body carries whatever buildModeCommand last produced, or "" if nothing
		// was built; Gson writes the map as a JSON object.
		map.put("id",1);
		map.put("mode_name",defaultModeName);
		map.put("mode_val",modeValue);
		map.put("mode_id", "12");
		map.put("device_type", UserSettings.getInstance(this).getDeviceType());
		map.put("token", UserSettings.getInstance(this).getToken());
		String json = new Gson().toJson(map);
		sendModeToServer(json);
	}

	public void setDialogSize(WindowManager.LayoutParams dialogPramas) {
		Rect rect = new Rect();
		// 获取当前Activity的可操作区域
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// 174 dp high by 292 dp wide is converted to pixels with the display density, so a density
		// of 2.0 gives 348 by 584 px.
		dialogPramas.height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 174, getResources().getDisplayMetrics());
		dialogPramas.width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 292, getResources().getDisplayMetrics());
	}

	/**
	 * 读取数据库的回调函数, 传入 ModeType 并还原三条曲线
	 */
	@Override
	public void onDataLoaded(Object data) {
		ModeType modeType = (ModeType) data;
		// A null result or an empty modeCommand leaves the drawing views as they are.
		if(modeType != null) {
			String modeCommand = modeType.modeCommand;
			if (modeCommand != null && !"".equals(modeCommand)) {
				String[] command = parseCommandHex(modeCommand);
				List<CurvePoint> points1 = new ArrayList<CurvePoint>();
				List<CurvePoint> points2 = new ArrayList<CurvePoint>();
				List<CurvePoint> points3 = new ArrayList<CurvePoint>();

				// Each motor's list starts and ends with (0,0) around ten samples at x 0 to 9. A
				// five-segment command therefore gives twelve points per curve, which
				// buildModeCommand turns back into five segments.
				points1.add(new CurvePoint(0, 0));
				points2.add(new CurvePoint(0, 0));
				points3.add(new CurvePoint(0, 0));
				for (int j = 0; j < command.length / 3; j++) {
					// Integer.decode reads the "0x" strings as hex, so "0x32" becomes 50.
					points1.add(new CurvePoint(j, Integer.decode(command[3 * j])));
					points2.add(new CurvePoint(j,Integer.decode(command[3 * j + 1])));
					points3.add(new CurvePoint(j,Integer.decode(command[3 * j + 2])));
				}
				points1.add(new CurvePoint(0, 0));
				points2.add(new CurvePoint(0, 0));
				points3.add(new CurvePoint(0, 0));
				if (points1.size() > 0) drawCurve1.deferData(points1);
				if (points2.size() > 0) drawCurve2.deferData(points2);
				if (points3.size() > 0) drawCurve3.deferData(points3);
			}
		}

	}

	/**
	 * 向服务端发送新建的模式
	 */
	public void sendModeToServer(String jsonpack) {
		// HttpClient.addMode posts the JSON, and AddModeResponseHandler, built with this activity,
		// handles the reply.
		HttpClient.addMode(this, jsonpack, new AddModeResponseHandler(this));
	}

	/**
	 * 更新云端模式
	 */
	public void uploadModeUpdate() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Besides the uploadMode fields, the body adds device_id from the hardware id and
		// cross_time and save_time as whole seconds (a lastEditTime of 5,250 ms becomes 5). It
		// also adds a fixed mode_coord string.
		map.put("device_type", UserSettings.getInstance(this).getDeviceType());
		map.put("device_id", DeviceInfo.getInstance(this).getHardwareId());
		map.put("mode_name", defaultModeName);
		map.put("mode_val", modeValue);
		map.put("mode_id", "12");
		map.put("cross_time", (int) (lastEditTime / 1000));
		map.put("save_time", (int) (System.currentTimeMillis() / 1000));
		map.put("mode_coord", "New-coord-num");
		map.put("token", UserSettings.getInstance(this).getToken());
		String json = new Gson().toJson(map);
		postModeUpdate(json);
	}

	/**
	 * 向服务端发送模式更新
	 */
	public void postModeUpdate(String json) {
		// HttpClient.updateMode posts the JSON, and UpdateModeResponseHandler handles the reply.
		HttpClient.updateMode(this, json, new UpdateModeResponseHandler(this));
	}

	/**
	 * 根据三条曲线生成模式命令, 每两个采样点编码为一段, 段之间以 | 分隔
	 */
	public String buildModeCommand() {
		List<CurvePoint> points1 = drawCurve1.getCurveData();
		List<CurvePoint> points2 = drawCurve2.getCurveData();
		List<CurvePoint> points3 = drawCurve3.getCurveData();

		String ret = null;
		// All three curves must have the same nonzero number of points; otherwise a toast is shown
		// and null returned, leaving modeValue and lastEditTime untouched.
		if (points1.size() == points2.size() && points1.size() == points3.size() && points1.size() != 0) {
			StringBuilder commandStr = new StringBuilder();
			// The first and last points are skipped and the rest read in pairs: j takes 1, 3, 5, …
			// while j < size−1, so twelve points give j = 1, 3, 5, 7, 9 and five segments covering
			// points 1 to 10.
			for (int j = 1; j < points1.size() - 1; j += 2) {

				byte[] command = new byte[14];
				// Each motor takes a flag byte, 0x70 when its level is nonzero and 0x00 otherwise,
				// then the level cast to a byte; bytes 0–5 hold sample j for motors 1 to 3.
				command[0] = (byte) (points1.get(j).y == 0 ? 0x00 : 0x70);
				command[1] = (byte) points1.get(j).y;
				command[2] = (byte) (points2.get(j).y == 0 ? 0x00 : 0x70);
				command[3] = (byte) points2.get(j).y;
				command[4] = (byte) (points3.get(j).y == 0 ? 0x00 : 0x70);
				command[5] = (byte) points3.get(j).y;
				// Byte 6 is (j−1)·10 and byte 13 is j·10, so the five segments carry 0/10, 20/30,
				// 40/50, 60/70 and 80/90.
				command[6] = (byte) ((j - 1) * 10);

				// Bytes 7–12 repeat the same layout for sample j+1.
				command[7] = (byte) (points1.get(j + 1).y == 0 ? 0x00 : 0x70);
				command[8] = (byte) points1.get(j + 1).y;
				command[9] = (byte) (points2.get(j + 1).y == 0 ? 0x00 : 0x70);
				command[10] = (byte) points2.get(j + 1).y;
				command[11] = (byte) (points3.get(j + 1).y == 0 ? 0x00: 0x70);
				command[12] = (byte) points3.get(j + 1).y;
				command[13] = (byte) (j * 10);

				commandStr.append(HexEncoder.encode(command)).append("|");
			}

			// Removes the trailing separator, so segments are joined by single "|" characters
			// before the whole string is lowercased.
			commandStr.deleteCharAt(commandStr.lastIndexOf("|"));

			ret = commandStr.toString().toLowerCase();

			// A successful build records its command and time in the fields the uploads read.
			if (ret != null) {
        		this.modeValue = ret;
	        	this.lastEditTime = System.currentTimeMillis();
        	}
		} else {
			ToastUtil.show(this,R.string.hb_massage_draw_motor_no_same_size);
		}

		return ret;
	}

	public void requestLogin() {
		// Posts the stored username and password as JSON to HttpClient.login with
		// LoginResponseHandler; requestAccountSync below sends the same body and differs only in
		// its handler.
		Map<String,Object>map= new HashMap<String,Object>();
		map.put("username", UserSettings.getInstance(this).getUsername());
		map.put("password", UserSettings.getInstance(this).getPassword());
		String json = new Gson().toJson(map);
		HttpClient.login(this, json, new LoginResponseHandler(this));
	}
	public void requestAccountSync() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("username", UserSettings.getInstance(this).getUsername());
		map.put("password", UserSettings.getInstance(this).getPassword());
		String json = new Gson().toJson(map);
		HttpClient.login(this, json, new AccountSyncResponseHandler(this));
	}
	// 手机后退键触发
	@Override
	public void onBackPressed() {
		// The superclass back handling runs first, then the stop command is written and the
		// application's music player is stopped.
		super.onBackPressed();
		sendCommand(CommandBuilder.getInstance().buildStopCommand(12));
		PlayMusicApplication.musicPlayer.stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hb_massage_draw_canvas_experience_btn_suspension:
			case R.id.hb_massage_draw_canvas_experience_btn:
				PlayMusicApplication playMusicApplication = (PlayMusicApplication) getApplication();
				// With no connected device only the disconnect dialog appears, and isExperiencing
				// keeps its value.
				if (!PlayMusicApplication.isDeviceConnected()) {
					showDisconnectDialog();
				} else {
					// Each connected press flips the state. Starting builds the command from the
					// current curves and sends it; stopping writes the stop command. Both buttons
					// always show the same label.
					isExperiencing = !isExperiencing;
					if (isExperiencing) {
						sendModeData(buildModeCommand());

						experienceSuspensionBtn.setText(R.string.hb_massage_model_draw_curve_experience_stop);
						experienceBtn.setText(R.string.hb_massage_model_draw_curve_experience_stop);


					} else {

						sendCommand(CommandBuilder.getInstance().buildStopCommand(12));
						experienceSuspensionBtn.setText(R.string.hb_massage_model_draw_curve_experience);
						experienceBtn.setText(R.string.hb_massage_model_draw_curve_experience);
					}
				}
				break;
			case R.id.hb_activity_massage_draw_curve_back:
				onBackPressed();
				break;

			case R.id.hb_activity_massage_draw_curve_save:
				PlayMusicApplication playMusicApplication1 = (PlayMusicApplication) getApplication();
				if (!PlayMusicApplication.isDeviceConnected()) showDisconnectDialog();
				else {
					// Playback is stopped before the name dialog opens, and the drawn curves are
					// built into modeValue for the upload. The upload is chosen by isNewMode, which
					// is false only when the editor was opened with type 1.
					sendCommand(CommandBuilder.getInstance().buildStopCommand(12));
					buildModeCommand();
					// showNameDialog returns once the dialog is shown, so the upload below runs
					// before a name is confirmed, with defaultModeName and the modeValue just
					// built.
					showNameDialog();
					if (isNewMode) {
						uploadModeUpdate();
					} else {
						uploadMode();
					}
				}
				break;
			case R.id.hb_activity_massage_draw_curve_list:
				// "data00000" just closes this screen; any other value opens the custom list with
				// the mode list received at start, which may be null.
				if (dataNum.equals("data00000")) {
					finish();
				} else {
					Intent intent=new Intent(this, CustomListActivity.class);
					intent.putParcelableArrayListExtra("ModeTypeList", modeTypeList);
					startActivity(intent);
				}
			break;
			case R.id.tv1:
				// Each tab asks all three drawing views to redraw, sets the three tab backgrounds
				// to their fixed drawables and shows only its own motor layout.
				drawCurve1.requestRedraw();
				drawCurve2.requestRedraw();
				drawCurve3.requestRedraw();
				relayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_bg));
				relayout2.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_blue_bg));
				relayout3.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_orange_bg));
				motorLayout1.setVisibility(View.VISIBLE);
				motorLayout2.setVisibility(View.GONE);
				motorLayout3.setVisibility(View.GONE);
				break;

			case R.id.tv2:
				drawCurve1.requestRedraw();
				drawCurve2.requestRedraw();
				drawCurve3.requestRedraw();
				relayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_bg));
				relayout2.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_blue_bg));
				relayout3.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_orange_bg));
				motorLayout1.setVisibility(View.GONE);
				motorLayout2.setVisibility(View.VISIBLE);
				motorLayout3.setVisibility(View.GONE);
				break;

			case R.id.tv3:
				drawCurve1.requestRedraw();
				drawCurve2.requestRedraw();
				drawCurve3.requestRedraw();
				relayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_bg));
				relayout2.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_blue_bg));
				relayout3.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_orange_bg));
				motorLayout1.setVisibility(View.GONE);
				motorLayout2.setVisibility(View.GONE);
				motorLayout3.setVisibility(View.VISIBLE);
				break;

			case R.id.hb_activity_massage_draw_curve_draw_btn_1:
				// Each reset button clears only its own motor's drawing view.
				drawCurve1.reset();
				break;
			case R.id.hb_activity_massage_draw_curve_draw_btn_2:
				drawCurve2.reset();
				break;
			case R.id.hb_activity_massage_draw_curve_draw_btn_3:
				drawCurve3.reset();
				break;

		}

	}
}
