/*
 * Runs a Bluetooth search screen that looks for devices whose names match built-in prefixes or
 * product names from the server, and shows a ripple animation, a progress timer and a
 * search-failed panel. onCreate requests the product list, clears the shared product list,
 * registers this activity as the BluetoothService device listener and as a chat connection
 * listener, binds the views and starts a scan. startScan moves state to scanning and schedules
 * LaunchProgressTask every 100 ms. onDeviceFound filters devices by name and hands matches to
 * BluetoothConnectRunnable on the UI thread. showSearchFailed and resetSearch move the screen
 * back, and the "from" intent extra decides what the see and cancel buttons do.
 */
package com.galledex.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.beans.ProductBean;
import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.PluginLaunchConnector;
import com.galledex.views.ProgressWheel;
import com.galledex.views.RippleLayout;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Acts as the click listener for every button bound in bindViews and as the device listener that
 * BluetoothService calls with each scan result.
 */
public class LaunchActivity extends SwipeBackActivity implements View.OnClickListener, BluetoothService.DeviceListener {
	private final static String TAG = "dorin..LaunchActivity...";
	/**
	 * These values are read from the "from" intent extra and choose the labels in onCreate and the
	 * exits taken in onClick.
	 */
	public final static int FROM_FIRST_SEE = 1;
	public final static int FROM_BACK_CHAT = 2;
	public final static int FROM_CANCEL = 3;
	/**
	 * The state field goes from idle to scanning in startScan, to failed in showSearchFailed, and
	 * back to idle in resetSearch. startScan only acts in the idle or failed state.
	 */
	private final int STATE_IDLE = 0;// 是否空闲
	private final int STATE_SCANNING = 1;// 是否正在搜索
	private final int STATE_FOUND = 2;
	private final int STATE_FAILED = 3;// 是否搜索失败
	private TextView researchQuestion;
	public TextView titleView;//用户点击搜索前显示的提示性文字
	TextView searchText;//搜索时搜索提示文字
	TextView normalText;//搜索进度为0时的提示文字
	Button searchButton;
	public Button firstSeeButton,cancelButton,circleButton;
	public RadioButton searchFailResearchButton;//重新搜索按钮
	public RadioButton searchFailSeeButton;//就看这些按钮
	RippleLayout rippleLayout;// 波纹布局
	ProgressWheel connectingProgress;// 连接进度条
	/**
	 * Built in bindViews around the shared product list, so it shows whatever app.products holds
	 * when it is drawn.
	 */
	PluginLaunchConnector connectPanel;// 按钮连接面板
	// 产品类全局
	PlayMusicApplication app;
	
	private BluetoothService bluetoothManager;// 蓝牙manager对象
	public int pendingCount;
	private Handler handler;
	private Runnable pendingTask;
	private int state = STATE_IDLE;//默认搜索状态
	private View overlayView;
	private View contentView;
	private View searchFailLayout;//搜索失败的提示layout
	private boolean launchFlag;
	public boolean connecting = false;
	/**
	 * 用户来源标记,默认是从首次点击进入应用后点击就看这些按钮进入本Activity的
	 */
	private int fromSource ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // When the extra is missing the value is 1, which is FROM_FIRST_SEE. Any value other than
		 // 1, 2 or 3 hits the default branch, so the button labels stay as the layout set them.
		 fromSource = getIntent().getIntExtra("from", 1);
		setContentView(R.layout.activity_launch);
		SystemBarTintManager statusBarConfig = new SystemBarTintManager(this);
		statusBarConfig.setStatusBarTintEnabled(true);
		statusBarConfig.setNavigationBarTintEnabled(true);
		statusBarConfig.setTintResource(R.color.statusbar_bg);
		// The request is only sent here. ProductListResponseHandler receives the reply with a
		// reference to this activity.
		fetchDeviceList();
		foundDevices = new ArrayList<BluetoothDevice>();//搜索到的设备列表
		app = PlayMusicApplication.getInstance();
		// The application-wide list is emptied, so name matching in onDeviceFound and the connect
		// panel only see products added after this screen opened.
		app.products.clear();
		contextHelper = UserSession.getInstance(getApplicationContext());
		bluetoothManager = BluetoothService.getInstance();
		// BluetoothService keeps a single listener, and this call makes onDeviceFound the receiver
		// of scan results.
		bluetoothManager.setDeviceListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		// This must run before resetAnimations and startScan, because both use circleButton,
		// rippleLayout and the text views that it looks up.
		bindViews();
		// 初始化上下按钮动画
		resetAnimations();
		// 开始蓝牙扫描
		startScan();
		// The same label is given to both see buttons, so the idle screen and the failed panel
		// offer the same exit.
		switch (fromSource) {
		case FROM_FIRST_SEE:
			firstSeeButton.setText(getResources().getString(R.string.plugin_launch_btn_first_see));
			searchFailSeeButton.setText(getResources().getString(R.string.plugin_launch_btn_first_see));
			break;
		case FROM_BACK_CHAT:
			firstSeeButton.setText(getResources().getString(R.string.back_chat));
			searchFailSeeButton.setText(getResources().getString(R.string.back_chat));
			break;
		case FROM_CANCEL:
			firstSeeButton.setText(getResources().getString(R.string.cancel));
			searchFailSeeButton.setText(getResources().getString(R.string.cancel));
			break;

		default:
			break;
		}
	}
	
	/**
	 * 检查GPS信号
	 * */
	private void checkLocationSettings(){
		// On API 23 and above with location services off, this opens the system location settings
		// with request code 100. onActivityResult then retries the scan or shows a toast.
		// Otherwise it scans at once.
		int androidSDKVersion = DeviceUtils.getSdkVersion();
		AppLogger.d(TAG, "dorin....androidSDKVersion="+androidSDKVersion);
		if (androidSDKVersion >= 23 && !bluetoothManager.isLocationEnabled(this)) {//6.0以上并且没开GPS提示开启GPS
			Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(locationIntent, 100);
		}else{
			startScan();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is only intercepted during a scan that has found nothing. The scan stops and
			// the idle screen returns instead of leaving. In every other case the default back
			// handling runs.
			if (state == STATE_SCANNING && foundDevices.size() < 1) {
				bluetoothManager.stopScan();
				// 注意在这儿回：state=IDLE
				resetSearch();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The code 100 matches the request started in checkLocationSettings.
		if(requestCode == 100){
			if(bluetoothManager.isLocationEnabled(this)){
				startScan();
			}else{
				Toast.makeText(this, "由于当前手机版本是6.0或以上,所以需要开启GPS,才能搜索到我们的产品", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the scan, removes the same listener instance added in onCreate and cancels the
		// timer, so no progress task keeps running after the activity is gone.
		bluetoothManager.stopScan();
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		if (scanTimer != null) {
			scanTimer.cancel();
			scanTimer = null;
		}
	}

	/**
	 * 绑定控件并设置监听器
	 * */
	private void bindViews() {
		titleView =(TextView) findViewById(R.id.tvTitle);
		normalText = (TextView) findViewById(R.id.tvNormal);
		searchText = (TextView) findViewById(R.id.tvSearch);
		// The panel is given this activity as its context and as its listener, and wraps the
		// connect view from the layout.
		connectPanel = new PluginLaunchConnector(this, findViewById(R.id.activity_launch_connect),
				null, this);
		connectPanel.setProducts(app.products);
		searchFailLayout = findViewById(R.id.laySearchFail);
		// The failed panel stays hidden until showSearchFailed reveals it.
		searchFailLayout.setVisibility(View.GONE);
		researchQuestion = (TextView) findViewById(R.id.plugin_launch_research_question);
		searchFailResearchButton = (RadioButton) findViewById(R.id.btnSearchFailResearch);
		searchFailSeeButton = (RadioButton) findViewById(R.id.btnSearchFailSee);
		searchFailResearchButton.setOnClickListener(this);
		searchFailSeeButton.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.btnSearch);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setText(R.string.plugin_launch_btn_welcome);
		searchButton.setOnClickListener(this);
		// 就看这些
		firstSeeButton = (Button) findViewById(R.id.btnFirstSee);
		firstSeeButton.setOnClickListener(this);
		// 取消蓝牙搜索按钮
		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(this);
		// 蓝牙搜索波纹动画(将波纹布局隐藏)
		rippleLayout = (RippleLayout) findViewById(R.id.activity_launch_connecting_RippleLayout);
		// The ripple stays hidden until startScan shows it.
		rippleLayout.setVisibility(View.GONE);

		circleButton = (Button) findViewById(R.id.btnCircle);
		// 连接进度条
		connectingProgress = (ProgressWheel) findViewById(R.id.activity_launch_connecting_progress);
	}

	@Override
	public void onClick(View button) {
		// Research and search both call resetSearch first, which sets state back to idle, so the
		// guard in startScan lets a new scan start.
		switch (button.getId()) {
		case R.id.btnSearchFailResearch:
		case R.id.btnSearch://可能是初始显示“欢迎使用”时候的点击，也可能是搜索失败时候的
			// 显示波谱
			resetAnimations();
			resetSearch();
			startScan();
			break;
		case R.id.btnSearchFailSee://可能是搜索失败后显示的就看这些按钮
		case R.id.btnFirstSee:// 就看这些
			// 进入选择页面
			switch (fromSource) {
			case FROM_FIRST_SEE:
				startActivity(new Intent(this, ProductListActivity.class));
				finish();
				break;
			case FROM_BACK_CHAT:
				finish();
				break;

			case FROM_CANCEL:
				setResult(202);
				finish();
				break;
			}
			
			break;
		case R.id.btnCancel:// 取消按钮:取消搜索--->
							// （从启动页进入则是--->回到进入时状态。从用户产品记录进入则是--->回到产品链接界面）
			bluetoothManager.stopScan();
			cancelled = true;
			if (scanTimer != null) {
				scanTimer.cancel();
				scanTimer = null;
			}
			
			switch (fromSource) {
			case FROM_FIRST_SEE:
				// From the first-see entry, cancelling returns to the idle screen. From the other
				// two sources it leaves, with CANCEL reporting 202 as it does for the see button.
				resetSearch();
				break;
			case FROM_BACK_CHAT:
				finish();
				break;
			case FROM_CANCEL:
				setResult(202);
				finish();
				break;
			}
			break;
		}
	}

	/** 回到搜索前原节点 */
	public void resetSearch() {
		// Restores the views shown before a search, sets state to idle and stops any scan. The
		// back key, the search buttons and cancel all call it.
		titleView.setVisibility(View.VISIBLE);//欢迎词
		normalText.setVisibility(View.GONE);//搜索前提示文字
		searchButton.setVisibility(View.VISIBLE);//搜索按钮
		searchButton.setText(R.string.plugin_launch_btn_welcome);
		firstSeeButton.setVisibility(View.VISIBLE);//就看这些按钮
		searchText.setVisibility(View.GONE);//搜索中提示文字
		cancelButton.setVisibility(View.GONE);//取消按钮
		rippleLayout.setVisibility(View.GONE);//波纹布局
		searchFailLayout.setVisibility(View.GONE);
		state = STATE_IDLE;
		bluetoothManager.stopScan();
	}

	/**
	 * Set to false when each scan starts and to true on cancel. onDeviceFound checks it before
	 * matching names.
	 */
	boolean cancelled;

	/** 开始搜索 */
	public void startScan() {
		// Calls that arrive while a scan is running are ignored, so repeated taps don't restart
		// the scan or the timer.
		if (state == STATE_IDLE || state==STATE_FAILED) {
			// Reset to zero for each new scan.
			scanCount = 0;
			// 显示搜索中字样
			normalText.setVisibility(View.GONE);
			searchText.setVisibility(View.VISIBLE);
			// 显示取消按钮
			cancelButton.setVisibility(View.VISIBLE);
			// 显示波纹布局
			rippleLayout.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.GONE);
			firstSeeButton.setVisibility(View.GONE);
			foundDevices.clear();
			AppLogger.d(TAG, "dorin....开始搜索蓝牙设备");
			cancelled = false;
			// 先停止之前的扫描
			bluetoothManager.stopScan();
			// 开始扫描
			bluetoothManager.startScan();
			state = STATE_SCANNING;

			// 进度条开始工作（定时产生进度大小）,每隔100毫秒执行一次
			if (scanTimer != null) {
				scanTimer.cancel();
				scanTimer = null;
			}
			scanTimer = new Timer();
			// The first run has no delay, then one every 100 ms. java.util.Timer runs the task on
			// its own background thread, not on the UI thread.
			scanTimer.schedule(new LaunchProgressTask(this), 0, 100);
		}
	}
	
	/** 蓝牙扫描到设备后的回调方法 */
	@Override
	public void onDeviceFound(BluetoothDevice bluetoothDevice) {

		if (bluetoothDevice != null) {// 搜索到设备
			String deviceName = bluetoothDevice.getName();
			// Devices without a name are skipped, as are results that arrive after cancel.
			if (deviceName != null && !cancelled) {
				// Names are lowercased so that matching ignores case. For example "HQS-01" becomes
				// "hqs-01" and matches the "hqs" prefix.
				deviceName = deviceName.toLowerCase();
				boolean isMtouchDevice = false;
				if (deviceName.startsWith("rigee") ||deviceName.startsWith("hackbuteer")|| deviceName.startsWith("hackbutter") || deviceName.startsWith("hqs") || deviceName.startsWith("kitty") || deviceName.startsWith("gcup")
						|| deviceName.startsWith("turbo")|| deviceName.startsWith("rhino")|| deviceName.startsWith("usexy")|| deviceName.startsWith("ihole")
						|| deviceName.startsWith("banana")|| deviceName.startsWith("wow")|| deviceName.startsWith("fly") || deviceName.startsWith("gilly") || deviceName.startsWith("tange")
						|| deviceName.startsWith("vernuz") || deviceName.startsWith("iv-ivy") || deviceName.startsWith("iv-amy") || deviceName.startsWith("iv-alma") || deviceName.startsWith("iv-ann")  || deviceName.startsWith("iv")
						|| deviceName.startsWith("rigee") || deviceName.startsWith("venuzi") || deviceName.startsWith("viroll") || deviceName.startsWith("ladi") || deviceName.startsWith("lagi") || deviceName.startsWith("papa")
						|| deviceName.startsWith("eros") || deviceName.startsWith("lava") || deviceName.startsWith("ninio") || deviceName.startsWith("levo")
						) {
					isMtouchDevice = true;
				}
				// When no built-in prefix matches, the name is checked against the server product
				// names, lowercased the same way. Entries with a null name are skipped. A product
				// named "Abc" matches a device named "abc123".
				if(!isMtouchDevice){//不在已知前缀中
					 for (ProductBean prodcutItem : app.products) {//用服务器的
						 String devName = prodcutItem.getDeviceEnName();
						 if(devName != null  &&  deviceName.startsWith(devName.toLowerCase())){
							 isMtouchDevice = true;
							 break;
						 }
					 }
				}
				
				if (isMtouchDevice) {
					// runOnUiThread runs the task at once when already on the UI thread and
					// otherwise posts it there.
					runOnUiThread(new BluetoothConnectRunnable(this,bluetoothDevice));
				}
			}
		}
	}
	
	/**动画面板展示出来*/
	final void animateConnectPanelIn() {

		// 计算屏幕分辨率
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The animation only runs while foundDevices holds zero or one entries, so it isn't played
		// again for later devices.
		if (foundDevices.size() <= 1) {
			// 连接面板动画（从屏幕底部逐渐上移），实现了ValueAnimator类。ObjectAnimator影响原始对象~~~
			ValueAnimator animator = ObjectAnimator.ofFloat(connectPanel.view, "translationY",
					metrics.heightPixels, 0);
			animator.setDuration(1000);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.start();

			// 上移波纹布局的1/6高度，延迟500毫秒开始
			ValueAnimator translateYAnimator = ObjectAnimator.ofFloat(rippleLayout, "translationY",
					0, -(rippleLayout.getHeight() / 6));
			translateYAnimator.setDuration(500);
			translateYAnimator.setStartDelay(500);
			translateYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			translateYAnimator.start();

			// x scaled during the animation
			ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 1.0f,
					0.5f);
			scaleXAnimator.setDuration(500);
			scaleXAnimator.setStartDelay(500);
			scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleXAnimator.start();

			// y scaled during the animation
			ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 1.0f,
					0.5f);
			scaleYAnimator.setDuration(500);
			scaleYAnimator.setStartDelay(500);
			scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleYAnimator.start();
		}
	}

	/** 重置动画效果，为下一次动画做好准备 */
	private void resetAnimations() {
		
		// 圆形按钮的旋转动画
		 RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
		 RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		 RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		 // A repeat count of 10 plays the rotation 11 times, about 39.6 seconds at 3600 ms each.
		 rotateAnimation.setDuration(3600);
		 rotateAnimation.setRepeatCount(10);
		 circleButton.setAnimation(rotateAnimation);
		 rotateAnimation.start();
		
		// 波纹布局移回原位置
		ValueAnimator translateYAnimator = ObjectAnimator.ofFloat(rippleLayout, "translationY",
				-(this.rippleLayout.getHeight() / 6), 0);
		translateYAnimator.setDuration(0);
		translateYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		translateYAnimator.start();

		// x scaled
		ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 0.5f, 1.0f);
		scaleXAnimator.setDuration(0);
		scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleXAnimator.start();

		// y scaled
		ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 0.5f, 1.0f);
		scaleYAnimator.setDuration(0);
		scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleYAnimator.start();
	}


	/** 显示蓝牙搜索失败界面面板 */
	final void showSearchFailed() {
		// Acts only when nothing was found. Setting the failed state lets startScan accept the
		// next research tap.
		if ((foundDevices.size() < 1)) {
			connectPanel.setVisible(false);//隐藏产品连接选择，以提供一个搜索失败的layout
			searchButton.setVisibility(View.GONE);
			rippleLayout.setVisibility(View.GONE);
			firstSeeButton.setVisibility(View.GONE);
			searchText.setVisibility(View.GONE);
			normalText.setVisibility(View.GONE);
			bluetoothManager.stopScan();
			searchButton.setText(R.string.plugin_launch_btn_search_fail);
			state = STATE_FAILED;

			titleView.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			searchFailLayout.setVisibility(View.VISIBLE);
			// On that one model, with location off, the question text is swapped for a hint about
			// GPS.
			if(Build.MODEL.equals("NX531J") && !bluetoothManager.isLocationEnabled(this)){
				researchQuestion.setText(getResources().getString(R.string.plugin_launch_research_question_gps));
			}

		}
	}
	
	/**********************************************************************************/
	// 显示连接进度用到的
	
	/** 显示进度条数浅的handler */
	Handler connectionHandler = new LaunchProgressHandler(this);

	private long startTime = 0;

	private UserSession contextHelper;


	private int retryCount = 0;

	int scanCount;
	
	/****************************************************************/
	// 蓝牙搜索时用到的
	List<BluetoothDevice> foundDevices = null;// 存储搜索到的蓝牙设备集合

	/**
	 * Created in startScan, and cancelled and cleared in startScan, on cancel and in onDestroy.
	 */
	Timer scanTimer = null;

	// 从服务器获取产品列表
	public void fetchDeviceList() {

		// The relative API path is sent with null parameters. The response handler gets the reply
		// together with this activity.
		ApiClient.request(this, "/api.php?m=feeling&a=getDevice", null,
				new ProductListResponseHandler(this));
	}

	/**
	 * Builds ProductBeans marked local, each with thumbnail and background resources, a model
	 * number, a motor count, a localized name and an id, and appends them to the shared product
	 * list in order.
	 */
	final void addLocalProducts() {//添加本地就这些的测试产品哟~~~

		ProductBean d1 = new ProductBean();
		d1.setLocal(true);
		d1.setLocalThumbRes(R.mipmap.ysh_show_select1);
		d1.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg1);
		d1.setModalNum("CST0201");
		d1.setMotorNum(3);
		d1.setDeviceName(getResources().getString(R.string.activity_showselect_hqs));
		d1.setDeviceId(1);
		
		ProductBean d2 = new ProductBean();
		d2.setLocal(true);
		d2.setModalNum("CST0205");
		d2.setLocalThumbRes(R.mipmap.ysh_show_select3);
		d2.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg3);
		d2.setMotorNum(2);
		d2.setDeviceName(getResources().getString(R.string.activity_showselect_rigee));
		d2.setDeviceId(3);
		
		ProductBean d3 = new ProductBean();
		d3.setLocal(true);
		d3.setModalNum("CST0501");
		d3.setLocalThumbRes(R.mipmap.ysh_show_select4);
		d3.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg4);
		d3.setMotorNum(2);
		d3.setDeviceName(getResources().getString(R.string.activity_showselect_ihole));
		d3.setDeviceId(4);
		
		ProductBean d4 = new ProductBean();
		d4.setLocal(true);
		d4.setModalNum("CST0202");
		d4.setLocalThumbRes(R.mipmap.ysh_show_select5);
		d4.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg5);
		d4.setMotorNum(3);
		d4.setDeviceName(getResources().getString(R.string.activity_showselect_bala));
		d4.setDeviceId(5);
		
		
		ProductBean d5 = new ProductBean();
		d5.setLocal(true);
		d5.setModalNum("CST0208");
		d5.setLocalThumbRes(R.mipmap.ysh_show_select7);
		d5.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg7);
		d5.setMotorNum(2);
		d5.setDeviceName(getResources().getString(R.string.activity_showselect_venuzi));
		d5.setDeviceId(7);
		
		ProductBean d6 = new ProductBean();
		d6.setLocal(true);
		d6.setModalNum("CST0207");
		d6.setLocalThumbRes(R.mipmap.ysh_show_select9);
		d6.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg9);
		d6.setMotorNum(2);
		d6.setDeviceName(getResources().getString(R.string.activity_showselect_viroll));
		d6.setDeviceId(9);
		
		ProductBean d7 = new ProductBean();
		d7.setLocal(true);
		d7.setModalNum("CST0207");
		d7.setLocalThumbRes(R.mipmap.ysh_show_select10);
		d7.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg10);
		d7.setMotorNum(2);
		d7.setDeviceName(getResources().getString(R.string.activity_showselect_vernuz_ivy));
		d7.setDeviceId(10);
		
		ProductBean d8 = new ProductBean();
		d8.setLocal(true);
		d8.setModalNum("CST0203");
		d8.setLocalThumbRes(R.mipmap.ysh_show_select11);
		d8.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg11);
		d8.setMotorNum(1);
		d8.setDeviceName(getResources().getString(R.string.activity_showselect_vernuz_amy));
		d8.setDeviceId(11);
		
		ProductBean d9 = new ProductBean();
		d9.setLocal(true);
		d9.setModalNum("CST0203");
		d9.setLocalThumbRes(R.mipmap.ysh_show_select12);
		d9.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg12);
		d9.setMotorNum(1);
		d9.setDeviceName(getResources().getString(R.string.activity_showselect_vernuz_aima));
		d9.setDeviceId(12);
		
		ProductBean d10 = new ProductBean();
		d10.setLocal(true);
		d10.setModalNum("CST0203");
		d10.setLocalThumbRes(R.mipmap.ysh_show_select13);
		d10.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg13);
		d10.setMotorNum(1);
		d10.setDeviceName(getResources().getString(R.string.activity_showselect_vernuz_ann));
		d10.setDeviceId(13);
		
		ProductBean d11 = new ProductBean();
		d11.setLocal(true);
		d11.setModalNum("CST0301");
		d11.setLocalThumbRes(R.mipmap.ysh_show_select14);
		d11.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg14);
		d11.setMotorNum(2);
		d11.setDeviceName(getResources().getString(R.string.activity_showselect_lava));
		d11.setDeviceId(14);
		
		ProductBean d12 = new ProductBean();
		d12.setLocal(true);
		d12.setModalNum("CST0302");
		d12.setLocalThumbRes(R.mipmap.ysh_show_select16);
		d12.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg16);
		d12.setMotorNum(1);
		d12.setDeviceName(getResources().getString(R.string.activity_showselect_lagi));
		d12.setDeviceId(16);
		
		ProductBean d13 = new ProductBean();
		d13.setLocal(true);
		d13.setModalNum("CST0308");
		d13.setLocalThumbRes(R.mipmap.ysh_show_select17);
		d13.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg17);
		d13.setMotorNum(1);
		d13.setDeviceName(getResources().getString(R.string.activity_showselect_ladi_fly));
		d13.setDeviceId(17);
		
		ProductBean d14 = new ProductBean();
		d14.setLocal(true);
		d14.setModalNum("CST0402");
		d14.setLocalThumbRes(R.mipmap.ysh_show_select18);
		d14.setLoacalBgImgRes(R.mipmap.hb_massage_draw_show_bg18);
		d14.setMotorNum(2);
		d14.setDeviceName(getResources().getString(R.string.activity_showselect_papa));
		d14.setDeviceId(18);
		
		
		app.products.add(d1);
		app.products.add(d2);
		app.products.add(d3);
		app.products.add(d4);
		app.products.add(d5);
		app.products.add(d6);
		app.products.add(d7);
		app.products.add(d8);
		app.products.add(d9);
		app.products.add(d10);
		app.products.add(d11);
		app.products.add(d12);
		app.products.add(d13);
	}


	/**
	 * A single instance is kept so that onDestroy removes the same listener that onCreate added.
	 */
	private final ConnectionListener connectionListener = new ConnectionListener();

	class ConnectionListener implements  EMConnectionListener{
		final LaunchActivity activity = LaunchActivity.this;
		
		private ConnectionListener() {
		}

		@Override
		public void onDisconnected(int error) {
			//服务器连接断开啦
			runOnUiThread(new LaunchNetErrorRunnable(this, error));
		}
		@Override
		public void onConnected() {
			//连接成功
		}
		
	}

	

}
