/*
 * Runs the launch screen. It scans over Bluetooth for devices whose advertised names start with
 * one of a fixed set of prefixes, and moves between idle, searching and failed states by changing
 * which of four plugin panels and which buttons are visible. Scan results come in through
 * onScanResult and are handed to handler as messages; onDeviceFound adds each new match to
 * foundDevices, shares that list with connectPlugin and slides the connect panel in for the first
 * device. Showcase tiles store a device type number in UserSettings and open HBMainActivity, while
 * chatMode, taken from the "CHAT" extra, decides whether some buttons finish the activity with
 * result 202. onCreate must build the plugins and the Bluetooth helper before initViews and
 * showWelcome, because both of those use them.
 */
package com.galledex.hackbuteer.launch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.HBMainActivity;
import com.galledex.hackbuteer.hackbuteer.bean.DeviceType;
import com.galledex.hackbuteer.hackbuteer.bean.VersionPostBean;
import com.galledex.hackbuteer.hackbuteer.dao.LaunchDao;
import com.galledex.hackbuteer.hackbuteer.fell.views.ProgressWheel;
import com.galledex.hackbuteer.hackbuteer.massage.adapter.MassageListAdapter;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.hackbuteer.mine.views.RippleLayout;
import com.galledex.hackbuteer.hackbuteer.util.NetworkUtils;
import com.galledex.hackbuteer.launch.plugin.ConnectPlugin;
import com.galledex.hackbuteer.launch.plugin.NormalPlugin;
import com.galledex.hackbuteer.launch.plugin.ResearchPlugin;
import com.galledex.hackbuteer.launch.plugin.SearchPlugin;
import com.galledex.hackbuteer.update.http.HttpPostTask;
import com.galledex.lib.bluetooth.BluetoothHelper;
import com.galledex.lib.bluetooth.BluetoothScanListener;
import com.galledex.lib.bluetooth.BluetoothScanResult;
import com.galledex.lib.db.DBHelper;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.util.ToastUtil;
import com.galledex.lib.view.MallListView;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click listener for every button, radio and tile it wires up, and as the
 * BluetoothScanListener that bluetoothHelper reports scan results to.
 */
public class LaunchActivity extends BaseActivity implements View.OnClickListener,
		BluetoothScanListener {

	private PlayMusicApplication app;
	FrameLayout lookLayout;
	FrameLayout listLayout;
	MallListView deviceListView;
	MassageListAdapter massageAdapter;
	RelativeLayout lookRelativeLayout;

	private ScrollView showScrollView;
	private RelativeLayout showHqsLayout, showKittyLayout, showUsexyLayout,
			showIholeLayout, showBananaLayout, showWowLayout, showFlyLayout,
			showGillyLayout, showTangLayout, showVernuzIvyLayout,
			showVernuzAnnLayout, showVernuzAimaLayout, showVernuzAmyLayout;
	private TextView backText;
	SharedPreferences.Editor prefsEditor;
	private SharedPreferences prefs;

	public Button connectingButton;
	public RadioButton retryRadio;
	public RadioButton secondRetryRadio;
	public RadioGroup failGroup;
	public TextView titleText;

	/**
	 * Read from the "CHAT" intent extra and defaults to 0. When it is nonzero, the first-see
	 * button shows the back-to-chat text, and first-see and cancel finish the activity with result
	 * 202. The value 110 also skips registering the chat connection listener.
	 */
	public int chatMode;

	Toast toast;

	ProgressWheel progressWheel;
	RippleLayout rippleLayout;
	/**
	 * Set back to 0 at the start of every search.
	 */
	int searchRound;

	private final int STATE_IDLE = 0;
	private final int STATE_SEARCHING = 1;
	private final int STATE_CONNECTED = 2;
	private final int STATE_FAILED = 3;
	/**
	 * startSearch acts only when this is idle or failed, so tapping search again while a scan runs
	 * does nothing.
	 */
	private int state = STATE_IDLE;

	private NormalPlugin normalPlugin = null;
	private SearchPlugin searchPlugin = null;
	private ConnectPlugin connectPlugin = null;
	private ResearchPlugin researchPlugin = null;

	private Button searchButton = null;
	public Button firstSeeButton = null;
	public Button cancelButton = null;

	private BluetoothHelper bluetoothHelper = null;
	/**
	 * The same list instance is handed to connectPlugin and cleared at the start of each search.
	 * Its size decides whether a search counts as failed and whether the connect animation plays.
	 */
	List<BluetoothScanResult> foundDevices = null;

	/**
	 * Checked by onResume and reset there, so it takes effect on one resume only.
	 */
	public boolean resumeFromSettings = false;

	Timer searchTimer = null;
	private TimerTask searchTask;
	VersionPostBean versionPost = new VersionPostBean();

	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first back
	 * press always shows the toast.
	 */
	private long lastBackPressTime = 0;
	private int pendingRequest = 0;
	List<DeviceType> deviceTypes = new ArrayList<DeviceType>();

	/**
	 * Receives scan results from onScanResult as messages with what set to 0.
	 */
	LaunchHandler handler = new LaunchHandler(LaunchActivity.this);

	private ChatConnectionListener chatConnectionListener = null;

	/**
	 * Ignores results with no name. Prefix matching is case-sensitive, which is why some prefixes
	 * appear in both upper and lower case. The search and cancel buttons are hidden for every
	 * matching result, including repeats.
	 */
	final void onDeviceFound(final BluetoothScanResult result) {
		String name = result.getName();
		if (name == null) {
			return;
		}
		if (name.startsWith("hackbuteer") || name.startsWith("hqs_")||name.startsWith("turbo")||name.startsWith("Gcup")
				||name.startsWith("LAVA")||name.startsWith("lava")
				||name.startsWith("kitty")||name.startsWith("Usexy")||name.startsWith("ihole")||name.startsWith("banana")
				||name.startsWith("WOW")||name.startsWith("TANGE")||name.startsWith("gilly")||name.startsWith("FLY")
				||name.startsWith("IV")||name.startsWith("iv")) {
			// Whether a result counts as a repeat depends on how BluetoothScanResult implements
			// equals. The device is added before animateConnectDone runs, so the list size is 1
			// when the first device arrives.
			if (foundDevices.contains(result) == false) {
				hidePlugins();
				connectPlugin.setVisible(true);
				normalPlugin.setVisible(true);
				normalPlugin.setMessage(R.string.plugin_launch_connect_hint);
				foundDevices.add(result);
				connectPlugin.setDevices(foundDevices);
				animateConnectDone();
			}
			searchButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Each plugin wraps one view from the layout, so this must run after setContentView; before
	 * that, findViewById returns null.
	 */
	private void initPlugins() {
		normalPlugin = new NormalPlugin(this,
				findViewById(R.id.activity_launch_normal));
		searchPlugin = new SearchPlugin(this,
				findViewById(R.id.activity_launch_search));
		connectPlugin = new ConnectPlugin(this,
				findViewById(R.id.activity_launch_connect), null, this);
		researchPlugin = new ResearchPlugin(this,
				findViewById(R.id.activity_launch_research));
	}

	/**
	 * Every state change hides all four panels first and then shows only the ones it needs.
	 */
	private void hidePlugins() {
		normalPlugin.setVisible(false);
		searchPlugin.setVisible(false);
		connectPlugin.setVisible(false);
		researchPlugin.setVisible(false);
	}

	/**
	 * Reads chatMode and makes normalPlugin visible, so onCreate has to set chatMode and call
	 * initPlugins before this runs.
	 */
	private void initViews() {

		lookRelativeLayout = (RelativeLayout) findViewById(R.id.launch_rela_look);
		lookLayout = (FrameLayout) findViewById(R.id.launch_frag_look);
		listLayout = (FrameLayout) findViewById(R.id.fragment_listview);
		deviceListView = (MallListView) findViewById(R.id.device_listview);
		backText = (TextView) findViewById(R.id.activity_edit_headimage_back);
		backText.setOnClickListener(this);

		showScrollView = (ScrollView) findViewById(R.id.scrollview_show);
		showHqsLayout = (RelativeLayout) findViewById(R.id.rela_show_hqs);
		showKittyLayout = (RelativeLayout) findViewById(R.id.rela_show_kitty);
		showUsexyLayout = (RelativeLayout) findViewById(R.id.rela_show_usexy);
		showIholeLayout = (RelativeLayout) findViewById(R.id.rela_show_ihole);
		showBananaLayout = (RelativeLayout) findViewById(R.id.rela_show_banana);
		showWowLayout = (RelativeLayout) findViewById(R.id.rela_show_wow);
		showFlyLayout = (RelativeLayout) findViewById(R.id.rela_show_fly);
		showGillyLayout = (RelativeLayout) findViewById(R.id.rela_show_gilly);
		showTangLayout = (RelativeLayout) findViewById(R.id.rela_show_tang);
		showVernuzIvyLayout = (RelativeLayout) findViewById(R.id.rela_show_vernuz_ivy);
		showVernuzAnnLayout = (RelativeLayout) findViewById(R.id.rela_show_vernuz_ann);
		showVernuzAimaLayout = (RelativeLayout) findViewById(R.id.rela_show_vernuz_aima);
		showVernuzAmyLayout = (RelativeLayout) findViewById(R.id.rela_show_vernuz_amy);
		showHqsLayout.setOnClickListener(this);
		showKittyLayout.setOnClickListener(this);
		showUsexyLayout.setOnClickListener(this);
		showIholeLayout.setOnClickListener(this);
		showBananaLayout.setOnClickListener(this);
		showWowLayout.setOnClickListener(this);
		showFlyLayout.setOnClickListener(this);
		showGillyLayout.setOnClickListener(this);
		showTangLayout.setOnClickListener(this);
		showVernuzAmyLayout.setOnClickListener(this);
		showVernuzAnnLayout.setOnClickListener(this);
		showVernuzAimaLayout.setOnClickListener(this);
		showVernuzIvyLayout.setOnClickListener(this);
		
		searchButton = (Button) findViewById(R.id.activity_launch_btn_search);
		firstSeeButton = (Button) findViewById(R.id.activity_launch_btn_first_see);
		cancelButton = (Button) findViewById(R.id.activity_launch_btn_cancel);
		titleText = (TextView) findViewById(R.id.activity_launch_title);

		retryRadio = (RadioButton) findViewById(R.id.activity_launch_btn_fail_bt1);
		secondRetryRadio = (RadioButton) findViewById(R.id.activity_launch_btn_fail_bt2);
		failGroup = (RadioGroup) findViewById(R.id.activity_launch_btn_fail);
		connectingButton = (Button) findViewById(R.id.activity_launch_connecting_progress_btn);

		retryRadio.setOnClickListener(this);
		secondRetryRadio.setOnClickListener(this);

		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		firstSeeButton.setOnClickListener(this);

		normalPlugin.setVisible(true);

		progressWheel = (ProgressWheel) findViewById(R.id.activity_launch_connecting_progress);
		rippleLayout = (RippleLayout) findViewById(R.id.activity_launch_connecting_RippleLayout);

		// For example, a "CHAT" extra of 0 gives the first-see label, while any other value, such
		// as 110, gives the back-to-chat label.
		if (chatMode != 0) {
			firstSeeButton.setText(getResources().getString(R.string.back_chat));
		} else {
			firstSeeButton.setText(getResources().getString(R.string.plugin_launch_btn_first_see));
		}
	}

	/**
	 * foundDevices is always created, even when Bluetooth is unsupported or off, because
	 * onSearchFailed, startSearch and animateConnectDone read it without a null check. In state 2
	 * this activity is registered for scan results at once; startSearch registers it before each scan.
	 */
	private void initBluetooth() {
		bluetoothHelper = BluetoothHelper.getInstance(this);
		foundDevices = new ArrayList<BluetoothScanResult>();

		// 0: not supported, 1: disabled, 2: enabled
		switch (bluetoothHelper.getState()) {
		case 0:
			ToastUtil.show(this, R.string.plugin_launch_bluetooth_not_support_4);
			break;
		case 1:
			ToastUtil.show(this, R.string.plugin_launch_open_bluetooth_4);
			break;
		case 2:
			bluetoothHelper.setScanListener(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Plays only when the list holds zero or one device, so later devices do not replay it. The
	 * connect panel rises from a full screen height below to 0 over 1000 ms. Halfway through,
	 * after a 500 ms delay, the ripple moves up and shrinks to half size over the next 500 ms.
	 */
	private void animateConnectDone() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		if (foundDevices.size() <= 1) {
			// Connect layout ascends from bottom.
			// android3.0以上的动画特性
			ValueAnimator animator = ObjectAnimator.ofFloat(connectPlugin.layout,
					"translationY", displayMetrics.heightPixels, 0);
			animator.setDuration(1000);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.start();

			// Uses integer division before negating. A ripple 601 px tall moves to -100.
			animator = ObjectAnimator.ofFloat(rippleLayout, "translationY", 0,
					-rippleLayout.getHeight() / 6);
			animator.setDuration(500);
			animator.setStartDelay(500);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.start();
			animator = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 1, 0.5f);
			animator.setDuration(500);
			animator.setStartDelay(500);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.start();
			animator = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 1, 0.5f);
			animator.setDuration(500);
			animator.setStartDelay(500);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.start();
		}
	}

	/**
	 * Spins the connecting button about its own center at 3600 ms per turn. With a repeat count of
	 * 10 it turns 11 times, about 39.6 s in all. The zero-duration animators then snap the ripple
	 * back to its resting position and full scale, undoing the shrink from animateConnectDone
	 * before a new search.
	 */
	private void startRotateAnimation() {
		RotateAnimation animation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(3600);
		animation.setRepeatCount(10);
		connectingButton.setAnimation(animation);
		animation.start();

		ValueAnimator animator = ObjectAnimator.ofFloat(rippleLayout,
				"translationY", -rippleLayout.getHeight() / 6, 0);
		animator.setDuration(0);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
		animator = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 0.5f, 1);
		animator.setDuration(0);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
		animator = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 0.5f, 1);
		animator.setDuration(0);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	/**
	 * Does nothing if any device was found, so the connect panel stays up. Otherwise it shows the
	 * research panel and the retry group, stops the scan and sets the failed state, which lets
	 * startSearch accept a retry.
	 */
	final void onSearchFailed() {
		if (foundDevices.size() < 1) {
			hidePlugins();
			searchButton.setVisibility(View.GONE);
			rippleLayout.setVisibility(View.GONE);
			researchPlugin.setVisible(true);
			firstSeeButton.setVisibility(View.GONE);
			bluetoothHelper.stopScan();
			searchButton.setText(R.string.plugin_launch_btn_search_fail);
			state = STATE_FAILED;
			titleText.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			failGroup.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the JSON {"mobileType":"1","languageType":...}. The language type is "1" when the
	 * default locale's language is "zh" (for example zh_TW) and "2" for any other language. The
	 * JSON is sent as the "jsonData" parameter.
	 */
	private void checkVersion() {
		Map<String, String> kv = new HashMap<String, String>();

		kv.put("mobileType", "1");

		if (Locale.getDefault().getLanguage().equals("zh")) {
			kv.put("languageType", "1");
		} else {

			kv.put("languageType", "2");
		}

		Gson gson = new Gson();
		Map<String, String> param = new HashMap<String, String>();

		param.put("jsonData", gson.toJson(kv));

		// The post runs on a new thread so the network call stays off the main thread. Its result
		// is delivered to VersionCheckCallback.
		new Thread(new HttpPostTask(param, this,
				"https://api.shop.example/api.php?m=feeling&a=checkvesion",
				new VersionCheckCallback(LaunchActivity.this),
				"/api.php?m=feeling&a=checkvesion")).start();

	}

	/**
	 * The window content is replaced only after show(), once the dialog has built its default
	 * content, so the custom layout is the one that ends up displayed. Both button listeners hold
	 * the dialog so they can act on it.
	 */
	final void showExitDialog() {
		AlertDialog dialog = new AlertDialog.Builder(LaunchActivity.this)
				.create();
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setContentView(R.layout.exit_dialog);

		TextView title = (TextView) dialogWindow
				.findViewById(R.id.exit_dialog_title);
		title.setText(R.string.update_remind);
		Button commit = (Button) dialogWindow
				.findViewById(R.id.exit_dialog_commit);
		commit.setText(R.string.activity_mysetting_reset_tip_commit);
		commit.setOnClickListener(new ExitDialogConfirmListener(
				LaunchActivity.this, dialog));

		Button cancel = (Button) dialogWindow
				.findViewById(R.id.exit_dialog_cancel);
		cancel.setText(R.string.activity_mysetting_reset_tip_cancel);
		cancel.setOnClickListener(new ExitDialogCancelListener(
				LaunchActivity.this, dialog));
	}

	/**
	 * Takes the stored username and password from UserSettings, serializes them to JSON with Gson,
	 * and hands that to HttpClient.login. The response goes to LoginCallback.
	 */
	public void loadUserInfo() {
		Map<String, String> kv = new HashMap<String, String>();
		kv.put("username",
				UserSettings.getInstance(LaunchActivity.this).getUsername());
		kv.put("password",
				UserSettings.getInstance(LaunchActivity.this).getPassword());
		String httpParamStr = new Gson().toJson(kv).toString();
		HttpClient.login(LaunchActivity.this, httpParamStr, new LoginCallback(this));
	}

	/**
	 * Does no work in the callback itself. It wraps the result in a message with what set to 0 and
	 * leaves the handling to handler.
	 */
	@Override
	public void onScanResult(BluetoothScanResult result) {
		Message message = handler.obtainMessage();
		message.obj = result;
		message.what = 0;
		handler.sendMessage(message);

	}

	/**
	 * Returns to idle: the normal panel with the welcome text, the search and first-see buttons
	 * visible, and the cancel button, fail group and ripple hidden. Any running scan is stopped.
	 */
	public void showWelcome() {
		hidePlugins();
		normalPlugin.setVisible(true);
		normalPlugin.setMessage(R.string.plugin_launch_normal_welcome);
		searchButton.setVisibility(View.VISIBLE);
		state = STATE_IDLE;
		bluetoothHelper.stopScan(); // 停止扫描
		searchButton.setText(R.string.plugin_launch_btn_welcome);// 搜索按钮
		firstSeeButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.GONE); // 取消
		titleText.setVisibility(View.VISIBLE);
		failGroup.setVisibility(View.GONE);
		rippleLayout.setVisibility(View.GONE);
	}

	/**
	 * Resets the device type to 0 and clears earlier results before scanning. stopScan comes
	 * before startScan so an older scan does not keep running. The listener is set again because
	 * initBluetooth sets it only when Bluetooth is enabled, and onDestroy clears it.
	 */
	public void startSearch() {
		if (state == STATE_IDLE || state == STATE_FAILED) {

			searchRound = 0;
			hidePlugins();

			searchButton.setVisibility(View.GONE);// 搜索
			titleText.setVisibility(View.VISIBLE);
			failGroup.setVisibility(View.GONE);
			searchPlugin.setVisible(true);
			cancelButton.setVisibility(View.VISIBLE);
			firstSeeButton.setVisibility(View.GONE);

			searchButton.setText(R.string.plugin_launch_btn_searching); // 搜索
			rippleLayout.setVisibility(View.VISIBLE);
			// Clearing here means the duplicate check in onDeviceFound and the size check in
			// animateConnectDone both start from an empty list.
			foundDevices.clear();

			UserSettings.getInstance(getApplicationContext()).setDeviceType(0);

			bluetoothHelper.stopScan();
			bluetoothHelper.setScanListener(this);
			bluetoothHelper.startScan();
			state = STATE_SEARCHING;
			searchTask = new SearchTimerTask(LaunchActivity.this);
			searchTimer = new Timer();
			// Runs SearchTimerTask at once and then every 100 ms on a new Timer.
			searchTimer.schedule(searchTask, 0, 100);

		}
	}

	/**
	 * Requests the device list by path with no parameters. The response goes to
	 * DeviceListCallback.
	 */
	public void requestDevices() {

		HttpClient.request(this, "/api.php?m=feeling&a=getDevice", null,
				new DeviceListCallback(LaunchActivity.this));
	}

	/**
	 * Dispatches on the view id. Each showcase tile stores its own device type number and opens
	 * HBMainActivity; the four vernuz tiles all store 12.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_launch_btn_search: {

			// Starts the rotation before the search so the connecting button spins while the scan
			// runs.
			startRotateAnimation();

			startSearch();
			break;
		}
		// With chatMode 0 it returns to the welcome state and marks the app disconnected. It then
		// fetches the device list when a network is available; otherwise it shows lookLayout and
		// hides the list and lookRelativeLayout. In chat mode it finishes with result 202.
		case R.id.activity_launch_btn_first_see:
			bluetoothHelper.stopScan();
			showWelcome();
			if (chatMode == 0) {
				app.setConnected(false);
				if (NetworkUtils.isConnected(getApplicationContext())) {
					requestDevices();
				} else {
					lookLayout.setVisibility(View.VISIBLE);
					listLayout.setVisibility(View.GONE);
					lookRelativeLayout.setVisibility(View.GONE);
				}
			} else {
				setResult(202);
				finish();
			}
			break;
		// Stops both the scan and the search timer. In chat mode it also finishes with 202, and
		// showWelcome still runs afterward on the finishing activity.
		case R.id.activity_launch_btn_cancel: {
			bluetoothHelper.stopScan();
			searchTimer.cancel();
			app.setConnected(false);
			if (chatMode != 0) {
				setResult(202);
				finish();
			}
			showWelcome();
			break;
		}
		// The state is failed at this point, so the guard in startSearch lets the retry through.
		case R.id.activity_launch_btn_fail_bt1: {
			startSearch();
			break;
		}
		// Works like first-see in non-chat mode, but runs whatever chatMode is.
		case R.id.activity_launch_btn_fail_bt2: {
			bluetoothHelper.stopScan();
			showWelcome();
			if (NetworkUtils.isConnected(getApplicationContext())) {
				requestDevices();
			} else {
				lookLayout.setVisibility(View.VISIBLE);
				listLayout.setVisibility(View.GONE);
				lookRelativeLayout.setVisibility(View.GONE);
			}

			app.setConnected(false);
			break;
		}
		case R.id.rela_show_hqs:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(0);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_kitty:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(4);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_wow:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(8);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_usexy:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(5);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_banana:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(7);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_ihole:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(6);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_fly:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(11);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_gilly:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(10);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_tang:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(9);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_vernuz_ivy:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(12);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_vernuz_amy:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(12);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_vernuz_aima:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(12);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;
		case R.id.rela_show_vernuz_ann:
			UserSettings.getInstance(getApplicationContext()).setDeviceType(12);
			startActivity(new Intent(LaunchActivity.this,
					HBMainActivity.class));
			break;

		// Brings back the look layout and hides the offline view and the device list.
		case R.id.activity_edit_headimage_back:
			lookLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.GONE);
			lookRelativeLayout.setVisibility(View.VISIBLE);
			break;

		}

	}

	/**
	 * The order matters. chatMode is read before the listener is registered and before initViews.
	 * setContentView comes before initPlugins. The plugins and bluetoothHelper must exist before
	 * initViews and showWelcome. The version check and login then start in the background.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("USER", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// 初始化设备类型
		UserSettings.getInstance(getApplicationContext()).setDeviceType(0);

		chatMode = getIntent().getIntExtra("CHAT", 0);
		// Registers the listener for every chatMode except 110; onDestroy removes it only when it
		// was created.
		if (110 != chatMode) {
			chatConnectionListener = new ChatConnectionListener(this);
			EMChatManager.getInstance().addConnectionListener(
					chatConnectionListener);
		}

		setContentView(R.layout.activity_launch);
		SystemBarTintManager tmTintManager = new SystemBarTintManager(this);
		tmTintManager.setStatusBarTintEnabled(true);
		tmTintManager.setNavigationBarTintEnabled(true);
		tmTintManager.setTintResource(R.color.statusbar_bg);
		app = (PlayMusicApplication) getApplication();
		app.setConnected(false);
		// Adds this activity to app.activities; onDestroy removes it again.
		app.activities.add(this);
		initPlugins();
		initBluetooth();
		initViews();
		showWelcome();
		checkVersion();

		loadUserInfo();

	}

	/**
	 * Undoes the registrations made in onCreate. Clearing the scan listener stops bluetoothHelper
	 * from calling back into this activity. It then closes the database helper, cancels any exit
	 * toast and starts ShutdownThread.
	 */
	@Override
	protected void onDestroy() {
		app.activities.remove(this);
		if (chatConnectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(chatConnectionListener);
			chatConnectionListener = null;
		}
		bluetoothHelper.stopScan();
		bluetoothHelper.setScanListener(null);
		super.onDestroy();
		DBHelper.getInstance(this, new LaunchDao()).close();
		if (toast != null) {
			toast.cancel();
		}
		new ShutdownThread(this).start();
	}

	/**
	 * Any key first resets the look layouts. A back press shows the exit toast unless the previous
	 * toast was shown within 2000 ms; in that case it resets the device type and exits. For
	 * example, a toast at 10000 ms followed by a press at 11500 ms exits, since the gap of 1500 is
	 * not more than 2000, whereas a press at 12500 ms shows the toast again. Returning true for
	 * back keeps the default back handling from running; other keys are passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		lookLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		lookRelativeLayout.setVisibility(View.VISIBLE);
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				toast = Toast.makeText(LaunchActivity.this, getResources().getString(R.string.activity_exit), Toast.LENGTH_SHORT);
				toast.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				UserSettings.getInstance(getApplicationContext()).setDeviceType(0);
				finish();

				ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
				am.restartPackage(getPackageName());
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Every resume resets the look layouts and sets the device type back to 0. When
	 * resumeFromSettings is set, it also shows the welcome state, marks the app connected and
	 * makes first-see clickable.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		lookLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);
		lookRelativeLayout.setVisibility(View.VISIBLE);
		UserSettings.getInstance(getApplicationContext()).setDeviceType(0);
		if (resumeFromSettings) {
			showWelcome();
			((PlayMusicApplication) getApplication()).setConnected(true);
			firstSeeButton.setClickable(true);
			resumeFromSettings = false;
		}

	}

}
