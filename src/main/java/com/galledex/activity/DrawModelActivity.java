/*
 * Lets the user draw curves for up to three motors, play them on a Bluetooth device and store them
 * as a named custom mode. onCreate and onResume build the screen, then loadDrawCommand parses a
 * stored or default command string through splitCommand into knot lists for the drawing curves.
 * Play and save first need a connection and, through checkMotorsReady, a drawn curve for each
 * motor the device has. buildModeCommand turns the knots back into the same '|'-separated string,
 * which sendCommandToDevice2 writes segment by segment, or saveMode stores with LitePal before a
 * server call. buildModeCommand fills modeValue and crossTime and saveMode sets modeId and
 * modeRecordId, and the server calls read all four, so that order must hold.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.CustomModeType;
import com.galledex.fragment.HBMassageFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.HexUtils;
import com.galledex.utils.IdGenerator;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.galledex.lib.view.scrollview.CallBackLocationScrollView;
import com.galledex.views.CurveKnot;
import com.galledex.views.CurveView;
import com.galledex.views.DialogHorizontalView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.litepal.crud.DataSupport;

/**
 * Handles its own view clicks and receives data callbacks from the shared BluetoothService; the
 * motor count in the session decides how many of the three curve slots are shown and checked.
 */
public class DrawModelActivity extends SwipeBackActivity implements View.OnClickListener, BluetoothService.DataListener {
	public static final String TYPE_KEY = "type";
	public static final int MODE_ADD = 0;
	public static final int MODE_EDIT = 1;
	/**
	 * Stays -1 until onCreate reads the intent, where a missing extra falls back to MODE_ADD;
	 * saveMode does nothing but finish for any value other than MODE_ADD or MODE_EDIT.
	 */
	private int activityType = -1;
	private ImageView topImage;
	private FrameLayout curveLayout1;
	private FrameLayout curveLayout2;
	private FrameLayout curveLayout3;
	private CurveView drawCurve1;
	private CurveView drawCurve2;
	private CurveView drawCurve3;
	private Button experienceButton = null;
	private CallBackLocationScrollView scrollView = null;
	private CurveView zdyCurve1;
	private CurveView zdyCurve2;
	private CurveView zdyCurve3 = null;
	private LinearLayout motorLayout1;
	private LinearLayout motorLayout2;
	private LinearLayout motorLayout3 = null;
	private FrameLayout fragmentLayout1;
	private FrameLayout fragmentLayout3;
	private FrameLayout fragmentLayout01;
	private FrameLayout fragmentLayout02;
	private FrameLayout fragmentLayout03;
	/**
	 * Per-motor flags that checkMotorsReady requires before playing or saving; the clear buttons
	 * reset them to false.
	 */
	boolean motor1Drawn;
	boolean motor2Drawn;
	boolean motor3Drawn;
	/**
	 * Set to 1 whenever a click has to start a reconnect instead of playing or saving.
	 */
	int pendingAction;
	/**
	 * Five '|'-separated segments of 28 hex digits each, loaded into the curves by onResume.
	 */
	private String drawCommand;
	private String savedTitle;
	private CustomModeType modeBean;
	/**
	 * Never reassigned here, so every suspend command is built with 12.
	 */
	private int modeCount = 12;
	private BluetoothService connectionManager;
	private String lastCommand = null;
	/**
	 * Flipped by each play click that passes the motor check; true means the last such click sent
	 * the mode and the button shows the stop label.
	 */
	private boolean experiencing = false;
	Dialog loadingDialog;
	private int selectedIndex = 0;
	/**
	 * Last string built by buildModeCommand and sent as mode_val; empty until a build succeeds.
	 */
	private String modeValue = "";
	String modeName = "Custom";
	/**
	 * Millisecond timestamp of the last successful build, sent to the server in whole seconds.
	 */
	private long crossTime = 0L;
	private String dataNum = "";
	/**
	 * Filled by saveMode right before the matching server call: a newly generated id when adding,
	 * the bean's ids when editing.
	 */
	private String modeId = "";
	private String modeRecordId = "";
	private PlayMusicApplication app;

	private static final String TAG = "DrawModelActivity";

	public static final String RESULT_KEY = "result";
	public static final int REQUEST_EDIT = 1001;
	public static final int REQUEST_SAVE = 1002;
	public static final String MODE_ID_KEY = "modeId";
	public static final String MODE_NAME_KEY = "modeName";
	public static final String COMMAND_KEY = "command";
	private UserSession deviceConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_activity_massage_draw_curve);
		// The service is a shared instance; this activity becomes its data listener, then a
		// suspend command is written at once on entry.
		connectionManager = BluetoothService.getInstance();
		connectionManager.setDataListener(this);
		sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(getApplicationContext()));

		deviceConfig = UserSession.getInstance(this);
		app = PlayMusicApplication.getInstance();

		Intent intent = getIntent();
		// MODE_EDIT also needs the "bean" extra, which initViews, setupSaveDialog and saveMode all
		// read.
		activityType = intent.getIntExtra(TYPE_KEY, MODE_ADD);
		dataNum = getIntent().getStringExtra("dataNum");
		if (activityType == MODE_EDIT) {
			modeBean = (CustomModeType) intent.getSerializableExtra("bean");
			AppLogger.error(TAG, "lorin....mEditModeBean=" + modeBean.toString());
		}
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering again here makes this activity the listener each time it returns to the
		// foreground, even if another screen set its own meanwhile.
		connectionManager.setDataListener(this);
		refreshView();
		// Default shape: every value byte is 0x64 (100) for all three motors, with time bytes 0,
		// 10, 20 up to 90 across the five segments.
		drawCommand = "706470647064007064706470640a|706470647064147064706470641e|7064706470642870647064706432|7064706470643c70647064706446|706470647064507064706470645a";
		// An edit with a stored non-empty command replaces the default; an empty or null one keeps
		// it.
		if (activityType == MODE_EDIT && modeBean != null) {
			String modeCmd = modeBean.getModeCmd();
			if (modeCmd != null && modeCmd.length() > 0) {
				drawCommand = modeCmd;
				Log.e("编辑命令","======"+drawCommand);
			}
		}
		// Runs after refreshView, so the motor layouts it reveals are applied on top of the
		// visibility refreshView chose.
		loadDrawCommand(drawCommand);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppLogger.error(TAG, "lorin...onDestroy()");
	}

	private void initViews() {
		TextView titleTV = (TextView) findViewById(R.id.hb_fragment_massage_title_bar_title);
		if (activityType == MODE_EDIT) {
			titleTV.setText(modeBean.getModeName());
		}
		findViewById(R.id.hb_activity_massage_draw_curve_back).setOnClickListener(this);
		findViewById(R.id.hb_activity_massage_draw_curve_save).setOnClickListener(this);
		findViewById(R.id.hb_activity_massage_draw_curve_list).setOnClickListener(this);
		experienceButton = (Button) findViewById(R.id.hb_massage_draw_canvas_experience_btn_suspension);
		experienceButton.setOnClickListener(this);
		topImage = (ImageView) findViewById(R.id.imgv_top_pic);
		// The height minimum is half the width minimum, giving a 2:1 minimum size.
		topImage.setMinimumHeight(AppConstants.sCounter1 / 2);
		topImage.setMinimumWidth(AppConstants.sCounter1);
		curveLayout1 = (FrameLayout) findViewById(R.id.zdy_relayout_1);
		zdyCurve1 = (CurveView) findViewById(R.id.zdy_image_1);
		zdyCurve1.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
		findViewById(R.id.tv1).setOnClickListener(this);
		DrawModelCurve1Listener deCurve1Listener = new DrawModelCurve1Listener(
				this);
		zdyCurve1.setCurveViewDelegate(deCurve1Listener);
		curveLayout2 = (FrameLayout) findViewById(R.id.zdy_relayout_2);
		zdyCurve2 = (CurveView) findViewById(R.id.zdy_image_2);
		zdyCurve2.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
		findViewById(R.id.tv2).setOnClickListener(this);
		DrawModelCurve2Listener deCurve2Listener = new DrawModelCurve2Listener(
				this);
		zdyCurve2.setCurveViewDelegate(deCurve2Listener);
		curveLayout3 = (FrameLayout) findViewById(R.id.zdy_relayout_3);
		zdyCurve3 = (CurveView) findViewById(R.id.zdy_image_3);
		zdyCurve3.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
		findViewById(R.id.tv3).setOnClickListener(this);
		DrawModelCurve3Listener deCurve3Listener = new DrawModelCurve3Listener(
				this);
		zdyCurve3.setCurveViewDelegate(deCurve3Listener);

		fragmentLayout1 = (FrameLayout) findViewById(R.id.zdy_frag_1);
		fragmentLayout3 = (FrameLayout) findViewById(R.id.zdy_frag_3);
		fragmentLayout01 = (FrameLayout) findViewById(R.id.zdy_frag_01);
		fragmentLayout02 = (FrameLayout) findViewById(R.id.zdy_frag_02);
		fragmentLayout03 = (FrameLayout) findViewById(R.id.zdy_frag_03);
		motorLayout1 = (LinearLayout) findViewById(R.id.motor_linalayout_1);
		findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_1).setOnClickListener(this);
		drawCurve1 = (CurveView) findViewById(R.id.hb_activity_massage_draw_curve_draw_view_1);
		drawCurve1.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_1));
		drawCurve1.curveEnabled = true;
		// Links each editable curve to the preview curve with the same motor number.
		drawCurve1.setCallBack(zdyCurve1);
		motorLayout2 = (LinearLayout) findViewById(R.id.motor_linalayout_2);
		findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_2).setOnClickListener(this);
		drawCurve2 = (CurveView) findViewById(R.id.hb_activity_massage_draw_curve_draw_view_2);
		drawCurve2.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_2));
		drawCurve2.curveEnabled = true;
		drawCurve2.setCallBack(zdyCurve2);
		motorLayout3 = (LinearLayout) findViewById(R.id.motor_linalayout_3);
		findViewById(R.id.hb_activity_massage_draw_curve_draw_btn_3).setOnClickListener(this);
		drawCurve3 = (CurveView) findViewById(R.id.hb_activity_massage_draw_curve_draw_view_3);
		drawCurve3.setColor_CurvePaint(getResources().getColor(R.color.hb_massage_model_draw_motor_curve_3));
		drawCurve3.curveEnabled = true;
		drawCurve3.setCallBack(zdyCurve3);
	}

	private void refreshView() {
		// A remote device picks a bundled background by its id, where id 1 and any unknown id keep
		// bg1, and shows it at once; Picasso then replaces it with the image at the session's
		// path, falling back to the same resource on error.
		if (!deviceConfig.isLocal()) {
			int bgResid = R.mipmap.hb_massage_draw_show_bg1;
			AppLogger.info(TAG, "lorin.....deviceId=" + deviceConfig.getDeviceId());
			switch (deviceConfig.getDeviceId()) {
				case 1:
					break;
				case 2:
					bgResid = R.mipmap.hb_massage_draw_show_bg2;
					break;
				case 3:
					bgResid = R.mipmap.hb_massage_draw_show_bg3;
					break;
				case 4:
					bgResid = R.mipmap.hb_massage_draw_show_bg4;
					break;
				case 5:
					bgResid = R.mipmap.hb_massage_draw_show_bg5;
					break;
				case 6:
					bgResid = R.mipmap.hb_massage_draw_show_bg6;
					break;
				case 7:
					bgResid = R.mipmap.hb_massage_draw_show_bg7;
					break;
				case 8:
					bgResid = R.mipmap.hb_massage_draw_show_bg8;
					break;
				case 9:
					bgResid = R.mipmap.hb_massage_draw_show_bg9;
					break;
				case 10:
					bgResid = R.mipmap.hb_massage_draw_show_bg10;
					break;
				case 11:
					bgResid = R.mipmap.hb_massage_draw_show_bg11;
					break;

				case 12:
					bgResid = R.mipmap.hb_massage_draw_show_bg12;
					break;
				case 13:
					bgResid = R.mipmap.hb_massage_draw_show_bg13;
					break;
				case 14:
					bgResid = R.mipmap.hb_massage_draw_show_bg14;
					break;
				case 15:
					bgResid = R.mipmap.hb_massage_draw_show_bg15;
					break;
				case 16:
					bgResid = R.mipmap.hb_massage_draw_show_bg16;
					break;
				case 17:
					bgResid = R.mipmap.hb_massage_draw_show_bg17;
					break;
				case 18:
					bgResid = R.mipmap.hb_massage_draw_show_bg18;
					break;
			}
			topImage.setImageResource(bgResid);
			Picasso.with(this).load(deviceConfig.getBgPicPath()).placeholder(bgResid).error(bgResid).fit().into(topImage);
		} else {
			topImage.setImageResource(deviceConfig.getLocalBgImgRes());
		}
		// Only 1, 2 or 3 change visibility; any other count keeps the current state. Two motors
		// show frames 01-03 instead of frames 1 and 3, and three motors hide all five frames.
		switch (deviceConfig.getMotorNum()) {
			case 1:
				curveLayout1.setVisibility(View.VISIBLE);
				curveLayout2.setVisibility(View.GONE);
				curveLayout3.setVisibility(View.GONE);
				fragmentLayout1.setVisibility(View.VISIBLE);
				fragmentLayout3.setVisibility(View.VISIBLE);
				fragmentLayout01.setVisibility(View.GONE);
				fragmentLayout02.setVisibility(View.GONE);
				fragmentLayout03.setVisibility(View.GONE);
				break;
			case 2:
				curveLayout1.setVisibility(View.VISIBLE);
				curveLayout2.setVisibility(View.VISIBLE);
				curveLayout3.setVisibility(View.GONE);
				fragmentLayout1.setVisibility(View.GONE);
				fragmentLayout3.setVisibility(View.GONE);
				fragmentLayout01.setVisibility(View.VISIBLE);
				fragmentLayout02.setVisibility(View.VISIBLE);
				fragmentLayout03.setVisibility(View.VISIBLE);
				break;
			case 3:
				curveLayout1.setVisibility(View.VISIBLE);
				curveLayout2.setVisibility(View.VISIBLE);
				curveLayout3.setVisibility(View.VISIBLE);
				fragmentLayout1.setVisibility(View.GONE);
				fragmentLayout3.setVisibility(View.GONE);
				fragmentLayout01.setVisibility(View.GONE);
				fragmentLayout02.setVisibility(View.GONE);
				fragmentLayout03.setVisibility(View.GONE);
				break;
		}
	}

	public void loadDrawCommand(String currentCommand) {
		AppLogger.info(TAG, "lorin...editDrawModeCmd()");
		// Yields 30 hex literals, three per knot; the default first segment gives 0x64 six times.
		String[] split = splitCommand(currentCommand);

		List<CurveKnot> curveKnotList1 = new ArrayList<CurveKnot>();
		List<CurveKnot> curveKnotList2 = new ArrayList<CurveKnot>();
		List<CurveKnot> curveKnotList3 = new ArrayList<CurveKnot>();
		// Each list starts and ends with a (0,0) knot, so ten parsed knots become twelve;
		// buildModeCommand skips the first and last of them when encoding.
		CurveKnot curveKnot1 = new CurveKnot(0, 0);
		curveKnotList1.add(curveKnot1);
		CurveKnot curveKnot2 = new CurveKnot(0, 0);
		curveKnotList2.add(curveKnot2);
		CurveKnot curveKnot3 = new CurveKnot(0, 0);
		curveKnotList3.add(curveKnot3);

		// split[3j], split[3j+1] and split[3j+2] are motors 1, 2 and 3 of knot j; Integer.decode
		// reads the 0x prefix as hex, so "0x64" gives a knot with value 100 at x = j.
		for (int j = 0; j < split.length / 3; j++) {
			int i = 3 * j;
			CurveKnot curveKnot = new CurveKnot(j, Integer.decode(split[i]));
			curveKnotList1.add(curveKnot);
			CurveKnot curveKnot22 = new CurveKnot(j, Integer.decode(split[i + 1]));
			curveKnotList2.add(curveKnot22);
			CurveKnot curveKnot33 = new CurveKnot(j, Integer.decode(split[i + 2]));
			curveKnotList3.add(curveKnot33);
		}

		CurveKnot curveKnot4 = new CurveKnot(0, 0);
		curveKnotList1.add(curveKnot4);
		CurveKnot curveKnot5 = new CurveKnot(0, 0);
		curveKnotList2.add(curveKnot5);
		CurveKnot curveKnot6 = new CurveKnot(0, 0);
		curveKnotList3.add(curveKnot6);
		// The padding knots make every list non-empty, so all three curves always receive knots.
		if (curveKnotList3.size() > 0) {
			AppLogger.info(TAG, "lorin....马达3有数据");
			drawCurve3.setKnots(curveKnotList3);
		}
		if (curveKnotList2.size() > 0) {
			AppLogger.info(TAG, "lorin....马达2有数据");
			drawCurve2.setKnots(curveKnotList2);
		}
		if (curveKnotList1.size() > 0) {
			AppLogger.info(TAG, "lorin....马达1有数据");
			drawCurve1.setKnots(curveKnotList1);
		}
		// No case breaks before case 1, so three motors reveal layouts 3, 2 and 1, two reveal 2
		// and 1, and every count from 1 to 3 ends with motor 1 highlighted in white on its solid
		// red background.
		switch (deviceConfig.getMotorNum()) {
			case 3:
				zdyCurve3.setColor_CurvePaint(Color.parseColor("#FF9700"));
				zdyCurve3.showCurve();
				motorLayout3.setVisibility(View.VISIBLE);
			case 2:
				zdyCurve2.setColor_CurvePaint(Color.parseColor("#99CC66"));
				zdyCurve2.showCurve();
				motorLayout2.setVisibility(View.VISIBLE);
			case 1:
				zdyCurve1.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
				zdyCurve1.showCurve();
				curveLayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_bg));
				motorLayout1.setVisibility(View.VISIBLE);
				break;
		}

	}

	/**
	 * Puts all three slots back to the unselected look: each preview in its motor color, outlined
	 * backgrounds and hidden motor layouts; the tv clicks then highlight one slot.
	 */
	private void resetCurves() {
		drawCurve1.showCurve();
		drawCurve2.showCurve();
		drawCurve3.showCurve();
		zdyCurve1.setColor_CurvePaint(Color.parseColor("#F4719A"));
		zdyCurve2.setColor_CurvePaint(Color.parseColor("#99CC66"));
		zdyCurve3.setColor_CurvePaint(Color.parseColor("#FF9700"));
		zdyCurve1.showCurve();
		zdyCurve2.showCurve();
		zdyCurve3.showCurve();
		curveLayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_c_bg));
		curveLayout2.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_blue_c_bg));
		curveLayout3.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_orange_c_bg));
		motorLayout1.setVisibility(View.GONE);
		motorLayout2.setVisibility(View.GONE);
		motorLayout3.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hb_activity_massage_draw_curve_back:
				onBackPressed();
				break;
			case R.id.hb_activity_massage_draw_curve_draw_btn_1:
				// Clearing a motor makes it count as undrawn, so play and save refuse until it is
				// drawn again.
				zdyCurve1.clear();
				drawCurve1.clear();
				motor1Drawn = false;
				break;
			case R.id.hb_activity_massage_draw_curve_draw_btn_2:
				zdyCurve2.clear();
				drawCurve2.clear();
				motor2Drawn = false;
				break;
			case R.id.hb_activity_massage_draw_curve_draw_btn_3:
				zdyCurve3.clear();
				drawCurve3.clear();
				motor3Drawn = false;
				break;
			case R.id.hb_massage_draw_canvas_experience_btn:
			case R.id.hb_massage_draw_canvas_experience_btn_suspension:
				// connection state 2 means the device is connected
				if (connectionManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
					// Instead of playing, shows a loading dialog that an outside touch cannot
					// dismiss and asks the service to reconnect to the stored address; the play
					// state and label are left unchanged.
					pendingAction = 1;
					loadingDialog = DialogUtils.createLoadingDialog(this, R.string.plugin_launch_search_hint);
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();
					connectionManager.reConnectDevice(deviceConfig.getDeviceAddress());
				} else {
					if (checkMotorsReady()) {
						// The toggle happens only after the motor check passes, so a refused click
						// changes neither state nor label; stopping sends the suspend command
						// rather than a new mode.
						experiencing = !experiencing;
						if (experiencing) {
							// Builds the string from the current knots and writes the whole
							// sequence before the label changes.
							sendCommandToDevice2(buildModeCommand());
							experienceButton.setText(R.string.hb_massage_model_draw_curve_experience_stop);
						} else {
							sendBytes(DirectiveCommands.getInstance().setSuspendCommand(modeCount));
							experienceButton.setText(R.string.hb_massage_model_draw_curve_experience);
						}
					}
				}
				break;
			case R.id.tv1:
				// Each tv click resets all three slots first, so only one slot is highlighted at a
				// time.
				resetCurves();
				zdyCurve1.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
				zdyCurve1.showCurve();
				curveLayout1.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_red_bg));
				motorLayout1.setVisibility(View.VISIBLE);
				break;
			case R.id.tv2:
				resetCurves();
				zdyCurve2.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
				zdyCurve2.showCurve();
				curveLayout2.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_blue_bg));
				motorLayout2.setVisibility(View.VISIBLE);
				break;
			case R.id.tv3:
				resetCurves();
				zdyCurve3.setColor_CurvePaint(Color.parseColor("#FFFFFF"));
				zdyCurve3.showCurve();
				curveLayout3.setBackground(getResources().getDrawable(R.drawable.ysh_bottom_rbtn_corner_orange_bg));
				motorLayout3.setVisibility(View.VISIBLE);
				break;

			case R.id.hb_activity_massage_draw_curve_list:
				AppLogger.info(TAG, "lorin...跳转自定义列表");
				Intent intent = new Intent(this, CustomListActivity.class);
				startActivity(intent);
				break;
			case R.id.hb_activity_massage_draw_curve_save:
				// Same reconnect path as play when the device is not connected.
				if (connectionManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
					pendingAction = 1;
					loadingDialog = DialogUtils.createLoadingDialog(this, R.string.plugin_launch_search_hint);
					loadingDialog.setCanceledOnTouchOutside(false);
					loadingDialog.show();
					connectionManager.reConnectDevice(deviceConfig.getDeviceAddress());
				} else {
					if (checkMotorsReady()) {
						// Stops any playback on the device before the name dialog opens.
						sendBytes(DirectiveCommands.getInstance()
								.setSuspendCommand(modeCount));
						showSaveDialog();
					}
				}
				break;

		}
	}

	public void updateModeToServer() {
		// Relies on saveMode having set modeRecordId and modeId, and on buildModeCommand having
		// filled modeValue, before this runs.
		Map params = new HashMap();
		params.put("id", modeRecordId);
		params.put("mode_name", modeName);
		params.put("mode_val", modeValue);
		params.put("mode_id", ("" + this.modeId));
		params.put("device_type", UserSession.getInstance(this).getDeviceId());
		params.put("token", UserSession.getInstance(this).getToken());
		// Gson turns the map into a JSON object string, handed to ApiClient with a response
		// handler that holds this activity.
		String jsonStr = new Gson().toJson(params).toString();
		ApiClient.updateCustomMode(this, jsonStr, new DrawModelResponseHandler(this));
	}

	public void saveModeToServer() {
		Map params = new HashMap();
		// device_type and device_id both carry the session's device id.
		params.put("device_type", UserSession.getInstance(this).getDeviceId());
		params.put("device_id", UserSession.getInstance(this).getDeviceId());
		params.put("mode_name", modeName);
		params.put("mode_val", modeValue);
		params.put("mode_id", ("" + this.modeId));
		// Times go out as whole seconds by integer division: 5,999 ms becomes 5.
		params.put("cross_time", ((int) (this.crossTime / 1000L)));
		params.put("save_time", ((int) (System.currentTimeMillis() / 1000L)));
		params.put("mode_coord", "New-coord-num");
		params.put("token", UserSession.getInstance(this).getToken());
		String jsonStr = new Gson().toJson(params).toString();
		ApiClient.addCustomMode(this, jsonStr, new DrawModelResponseHandler2(this));
	}

	private boolean checkMotorsReady() {
		// Checks motors in order and stops at the first undrawn one, so at most one toast shows;
		// any count outside 1-3 passes with no check.
		int motorNums = deviceConfig.getMotorNum();
		switch (motorNums) {
			case 1:
				if (!motor1Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor1_null);
					return false;
				}
				break;
			case 2:
				if (!motor1Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor1_null);
					return false;
				}
				if (!motor2Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor2_null);
					return false;
				}
				break;
			case 3:
				if (!motor1Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor1_null);
					return false;
				}
				if (!motor2Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor2_null);
					return false;
				}
				if (!motor3Drawn) {
					ShowToast.showToast(this,R.string.hb_massage_custom_motor3_null);
					return false;
				}
				break;
		}
		return true;
	}


	// Encodes two knots per segment: for each motor a flag byte (0x70 when non-zero) and its value, then a time byte.
	public String buildModeCommand() {

		// All three curves must give the same non-zero number of knots; otherwise a toast shows
		// and null is returned without touching modeValue or crossTime.
		List<CurveKnot> curveKnotList1 = drawCurve1.collectKnots();
		List<CurveKnot> curveKnotList2 = drawCurve2.collectKnots();
		List<CurveKnot> curveKnotList3 = drawCurve3.collectKnots();
		if (curveKnotList1.size() != curveKnotList2.size() || curveKnotList1.size() != curveKnotList3.size() || curveKnotList1.size() == 0) {
			ShowToast.showToast(this,R.string.hb_massage_draw_motor_no_same_size);
			return null;
		}
		StringBuilder str = new StringBuilder();
		// Starting at 1 and stepping by 2 skips the leading padding knot and pairs knots (1,2),
		// (3,4) and so on; with the 12 knots loadDrawCommand builds, j runs 1, 3, 5, 7, 9 and
		// yields five segments. At least three knots are needed for any segment, and so for the
		// '|' removed after the loop.
		for (int j = 1; j < curveKnotList1.size() - 1; j += 2) {
			byte b1 = (byte) 0x70;
			if (curveKnotList1.get(j).value == 0) {
				b1 = 0x00;
			}
			// The cast keeps the low 8 bits, so a value of 100 becomes 0x64 and 256 would become
			// 0x00.
			byte b1_0 = (byte) curveKnotList1.get(j).value;

			byte b2 = (byte) 0x70;
			if (curveKnotList2.get(j).value == 0) {
				b2 = 0x00;
			}
			byte b2_0 = (byte) curveKnotList2.get(j).value;

			byte b3 = (byte) 0x70;
			if (curveKnotList3.get(j).value == 0) {
				b3 = 0x00;
			}
			byte b3_0 = (byte) curveKnotList3.get(j).value;

			// Time bytes step by 10 per knot: j = 3 gives 20 for this knot and 30 for the next.
			byte m1 = (byte) ((j - 1) * 10);

			byte b4 = (byte) 0x70;
			if (curveKnotList1.get(j + 1).value == 0) {
				b4 = 0x00;
			}
			byte b4_0 = (byte) (curveKnotList1.get(j + 1).value);

			byte b5 = (byte) 0x70;
			if (curveKnotList2.get(j + 1).value == 0) {
				b5 = 0x00;
			}
			byte b5_0 = (byte) (curveKnotList2.get(j + 1).value);

			byte b6 = (byte) 0x70;
			if (curveKnotList3.get(j + 1).value == 0) {
				b6 = 0x00;
			}
			byte b6_0 = (byte) (curveKnotList3.get(j + 1).value);

			byte m2 = (byte) (j * 10);

			// For six values of 100 at j = 1 the bytes are 70 64 70 64 70 64 00 70 64 70 64 70 64
			// 0a, the layout splitCommand reads back.
			String str1 = HexUtils.bytesToHex(new byte[]{b1,
					b1_0, b2, b2_0, b3, b3_0, m1, b4, b4_0, b5, b5_0, b6, b6_0, m2});
			str.append(str1).append("|");
		}
		// Drops the separator left after the last segment.
		str.deleteCharAt(str.lastIndexOf("|"));
		String ulStr = str.toString().toLowerCase();
		// toString never returns null, so a successful build always updates modeValue and
		// crossTime.
		if (ulStr != null) {
			this.modeValue = ulStr;
			this.crossTime = System.currentTimeMillis();
		}
		return ulStr;
	}

	/**
	 * The order of writes is: suspend the temporary mode, send each segment with its index, then
	 * set the sample rate, then the cycle. Each write is retried until it succeeds and is
	 * abandoned as soon as the state stops being 2 or three seconds have passed. The argument
	 * must not be null.
	 */
	private void sendCommandToDevice2(String str) {
		AppLogger.info(TAG, "lorin...sendCommandToDevice()...cmd=" + str + " productNum=" + deviceConfig.getMotorNum());
		// Locking the HBMassageFragment class object keeps this sequence from interleaving with
		// any other code that locks the same object.
		synchronized (HBMassageFragment.class) {
			// The whole sequence is given up three seconds after it starts, so writes that keep
			// failing on a live link do not hold the calling thread for ever.
			long deadline = System.currentTimeMillis() + 3000;
			boolean sendSuccess11 = false;
			// This loop spins without pausing while the device stays connected and the write keeps
			// failing, until the deadline passes.
			while (!sendSuccess11 && System.currentTimeMillis() < deadline) {
				if (connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
					sendSuccess11 = sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(this));
				} else {
					break;
				}
			}
			AppLogger.info(TAG, "lorin...sendCommandToDevice()...sendSuccess11=" + sendSuccess11);
			// Each '|' segment goes out as its own write with its index i; the count argument is
			// 12 for three-motor devices and 6 otherwise.
			String[] motorStrArray = str.split("\\|");
			for (int i = 0; i < motorStrArray.length; i++) {
				int motorNums = deviceConfig.getMotorNum() == 3 ? 12 : 6;
				// A segment still failing at the deadline is passed over, and later segments are
				// then built but never written because their loops fail the deadline check at
				// once; the log after the loop shows only the last segment's result.
				sendSuccess11 = false;
				byte[] send = DirectiveCommands.getInstance().buildEncryptedCommand(motorNums, i, motorStrArray[i], this);
				while (!sendSuccess11 && System.currentTimeMillis() < deadline) {
					if (connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
						sendSuccess11 = sendBytes(send);
					} else {
						break;
					}
				}
			}
			AppLogger.info(TAG, "lorin...sendCommandToDevice()...sendSuccess22=" + sendSuccess11);
			// The sample rate and cycle writes follow even when segment writes failed, each under
			// the same deadline.
			boolean sendSuccess3 = false;
			while (!sendSuccess3 && System.currentTimeMillis() < deadline) {
				if (connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
					sendSuccess3 = sendBytes(DirectiveCommands.getInstance()
							.setSampleRateCommand(this));
				} else {
					break;
				}
			}
			AppLogger.info(TAG, "lorin...sendCommandToDevice()...sendSuccess333=" + sendSuccess3);

			boolean sendSuccess4 = false;
			while (!sendSuccess4 && System.currentTimeMillis() < deadline) {
				if (connectionManager.getConnectionState() == BluetoothService.STATE_CONNECTED) {
					sendSuccess4 = sendBytes(DirectiveCommands.getInstance()
							.setCycleForMode(this));
				} else {
					break;
				}
			}
			AppLogger.info(TAG, "lorin...sendCommandToDevice()...sendSuccess44=" + sendSuccess4);
		}
	}

	private boolean sendBytes(byte[] bytes) {
		// Returns what the service reports for a write to the FFF3 characteristic of the FFF0
		// service; the send loops retry on false.
		return connectionManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, bytes);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first; the suspend write follows and stops any
		// mode this screen left playing.
		super.onBackPressed();
		sendBytes(DirectiveCommands.getInstance().setSuspendCommand(modeCount));
	}


	// Splits the stored command into knot halves and extracts the three motor values of each as hex literals.
	private String[] splitCommand(String cureentCurve) {
		// Each segment needs at least 28 characters: chars 0-11 hold the first knot's flag and
		// value pairs, 12-13 its time byte, 14-25 the second knot's pairs and the last two its
		// time byte, which both substrings skip.
		String[] split = cureentCurve.split("\\|");
		// Room for ten halves means exactly five segments are expected; fewer leave null halves on
		// which the second loop's substring calls throw, and more overflow this array.
		String[] newSplit = new String[10];
		for (int i = 0; i < split.length; i++) {
			newSplit[i * 2] = split[i].substring(0, 12);
			newSplit[i * 2 + 1] = split[i].substring(14,
					split[i].length() - 2);
		}
		String[] new2Split = new String[30];
		for (int i = 0; i < newSplit.length; i++) {
			String curveValue = newSplit[i];
			// Offsets 2, 6 and 10 skip each two-digit flag and take the value digits, so
			// "706470647064" gives 0x64, 0x64 and 0x64.
			new2Split[i * 3] = "0x" + curveValue.substring(2, 4);
			new2Split[i * 3 + 1] = "0x" + curveValue.substring(6, 8);
			new2Split[i * 3 + 2] = "0x" + curveValue.substring(10, 12);

		}
		return new2Split;
	}

	private void showSaveDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.hb_activity_massage_draw_curve_dialog, null);
		// The dialog's views are wired in setupSaveDialog before the view becomes its content.
		Dialog cameradialog = new Dialog(this,
				R.style.massage_rename_dialog_style);
		setupSaveDialog(v, cameradialog);
		cameradialog.setContentView(v);
		cameradialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams wl = cameradialog.getWindow()
				.getAttributes();
		// Adjusts the window attributes object in place before show().
		setDialogSize(wl);
		cameradialog.show();
	}

	public void setDialogSize(WindowManager.LayoutParams wl) {
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		// applyDimension multiplies by the display density: at density 2.0 the dialog is 584
		// pixels wide and 348 high.
		wl.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 174.0f, getResources().getDisplayMetrics());
		wl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 292.0f, getResources().getDisplayMetrics());
	}

	private void setupSaveDialog(View v, final Dialog cameradialog) {
		final EditText nameET = (EditText) v.findViewById(R.id.hb_activity_massage_draw_curve_dialog_name);
		final TextView hintTV = (TextView) v.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure_hint);
		Button okBtn = (Button) v.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure);
		Button cancelBtn = (Button) v.findViewById(R.id.hb_activity_massage_draw_curve_dialog_close);
		// In edit mode the field starts with the stored name.
		if (activityType == MODE_EDIT) {
			nameET.setText(modeBean.getModeName());
		}

		nameET.setFocusable(true);
		nameET.setFocusableInTouchMode(true);
		nameET.requestFocus();
		// The task runs once, 100 ms later, on the Timer's own background thread.
		Timer timer = new Timer();
		timer.schedule(new DrawModelShowKeyboardTask(this, nameET), 100);

		nameET.addTextChangedListener(new DrawModelNameTextWatcher(this, nameET, okBtn, hintTV));

		okBtn.setOnClickListener(new DrawModelNameConfirmListener(this, cameradialog, nameET));

		cancelBtn.setOnClickListener(new DrawModelDialogCancelListener(this, cameradialog));
	}

	final void saveMode(String modeName) {
		// A null or empty name only shows a hint toast; the activity stays open.
		if (modeName == null || "".equals(modeName)) {
			ShowToast.showToast(this, R.string.hb_massage_custom_list_add_name_hint_btn);
			return;
		}
		if (activityType == MODE_ADD) {
			CustomModeType mCustomModeType = new CustomModeType();
			mCustomModeType.setUserId(deviceConfig.getUserId());
			// The device field holds the device address, and the edit branch matches rows on that
			// same field.
			mCustomModeType.setDeviceId(deviceConfig.getDeviceAddress());
			modeId = IdGenerator.generateId();
			mCustomModeType.setModeId(modeId);
			mCustomModeType.setModeName(modeName);
			mCustomModeType.setClassId(1);
			// buildModeCommand runs twice here, once for the log, so modeValue and crossTime come
			// from the second call; null is stored when the curves differ in size.
			mCustomModeType.setModeCmd(buildModeCommand());
			Log.e("直线命令","====="+buildModeCommand());
			mCustomModeType.setInsertTime(System.currentTimeMillis());
			boolean saveCount = mCustomModeType.save();
			List<CustomModeType> all = DataSupport.findAll(CustomModeType.class);
			Log.e("添加模式", "saveCount=" + saveCount + "++++++++++=====" + String.valueOf(all));
			// Runs after modeId and modeValue are set above, since saveModeToServer reads them.
			saveModeToServer();
			ShowToast.showToast(this, R.string.hb_massage_custom_list_add_save_success);
		}else if (activityType == MODE_EDIT) {
			ContentValues values = new ContentValues();
			values.put("modeName", modeName);
			values.put("modeCmd", buildModeCommand());
			// Rows are matched on the bean's user, device and mode ids, so every local row with
			// those three values is updated together.
			DataSupport.updateAll(CustomModeType.class, values, "userId=? and deviceId=? and modeId=?", modeBean.getUserId(), modeBean.getDeviceId(), modeBean.getModeId());
			// modeId and modeRecordId must be set before updateModeToServer, which reads them.
			modeId = modeBean.getModeId();
			modeRecordId = modeBean.getId_();
			updateModeToServer();
		}
		// Reached after both branches and for any other activityType, closing the screen once a
		// non-empty name was given.
		finish();
	}

	final void showDisconnectDialog() {
		AlertDialog socketOffDialog = new AlertDialog.Builder(this).create();
		// show() comes before window.setContentView because an AlertDialog installs its own
		// content when first shown, which would replace a layout set earlier.
		socketOffDialog.show();
		socketOffDialog.setCanceledOnTouchOutside(false);

		Window window = socketOffDialog.getWindow();
		window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
		DialogHorizontalView dhv = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
		dhv.setImageResource(R.mipmap.connect_diaolg_vertical_left,
				R.mipmap.connect_diaolg_right,
				R.mipmap.connect_diaolg_music_middle_ble);
		TextView tv = (TextView) window.findViewById(R.id.connect_dialog_text);
		tv.setText(R.string.hb_fragment_music_disconnect_conn);
		Button bt1 = (Button) window.findViewById(R.id.connect_dialog_cancel);
		// The cancel listener also gets the image view; the commit listener gets only the dialog.
		bt1.setOnClickListener(new DrawModelDialogClickListener(this, dhv, socketOffDialog));
		Button bt2 = (Button) window.findViewById(R.id.connect_dialog_commit);
		bt2.setOnClickListener(new DrawModelLaunchClickListener(this, socketOffDialog));
	}

	@Override
	public void onData(int typEnum, int suTEnum, String message, byte[] values) {
		AppLogger.info(TAG, "DrawModelActivitylorin....bluetoothCallback().....type=" + typEnum);
		// runOnUiThread runs at once when already on the main thread and posts otherwise, so the
		// runnable can touch views whatever thread delivers the callback; only the type code is
		// passed on.
		runOnUiThread(new DrawModelStateRunnable(this, typEnum));
	}



}
