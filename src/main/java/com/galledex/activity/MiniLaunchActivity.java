/*
 * Drives a launch screen that shows a welcome panel, runs a timed search with a progress wheel and
 * ripple, and sends a version check in the background. onCreate builds four panel views, binds the
 * buttons, shows the welcome layout and starts the version request thread. Button clicks move the
 * screen between the welcome and searching layouts through the state field. Searching starts a
 * Timer with searchTask, and UiHandler's message 12 advances progressAngle on the main thread
 * until it reaches 360 and cancels that timer. Leaving either starts HBMainActivity or sets result
 * 202, depending on chatMode.
 */
package com.galledex.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.bean.VersionPostBean;
import com.galledex.databese.DBHelper;
import com.galledex.databese.DatabaseConfig;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.DataRequestRunnable;
import com.galledex.views.NormalPanelView;
import com.galledex.views.PluginLaunchConnector;
import com.galledex.views.ProgressWheel;
import com.galledex.views.ResearchPanelView;
import com.galledex.views.RippleLayout;
import com.galledex.views.SearchPanelView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MiniLaunchActivity extends SwipeBackActivity implements
		View.OnClickListener {
	private PlayMusicApplication app;

	/**
	 * Read from the "CHAT" intent extra, default 0; it picks the first-see button's label and
	 * whether leaving starts HBMainActivity (0) or sets result 202 (nonzero).
	 */
	public int chatMode;

	private ProgressWheel progressWheel;
	private RippleLayout rippleLayout;
	private Handler handler;
	private Runnable updateRunnable;

	/**
	 * Counts from 0 to 360; startSearch resets it and each message 12 advances it by one.
	 */
	private int progressAngle;

	private TimerTask searchTask;
	private final int STATE_IDLE = 0;// 初始状态
	private final int STATE_SEARCHING = 1;// 搜索中
	private final int STATE_FAILED = 2;// 搜索结果
	private final int STATE_RETRY = 3;

	/**
	 * Only STATE_IDLE and STATE_RETRY let startSearch proceed; showWelcome sets STATE_IDLE and
	 * startSearch sets STATE_SEARCHING, so further taps during a search are ignored.
	 */
	private int state = STATE_IDLE;
	private NormalPanelView normalPanel = null;
	private SearchPanelView searchPanel = null;
	private PluginLaunchConnector connectPanel = null;
	private ResearchPanelView researchPanel = null;

	private Button searchButton = null;
	public Button firstSeeButton = null;
	public Button cancelButton = null;
	public TextView titleView;

	public RadioButton failRadio1;
	public RadioButton failRadio2;
	public RadioGroup failGroup;
	public Button connectingButton;

	// 标识该页面的变量是否要复位为初始状态
	public boolean pendingReset = false;

	/**
	 * A new Timer is made for each search started; it is cancelled when progress reaches 360 or
	 * when cancel is pressed.
	 */
	private Timer timer = null;// 定时器

	VersionPostBean versionPost = new VersionPostBean();

	private long timestamp = 0;

	/**
	 * Created during field initialization, so it is bound to the main thread that constructs the
	 * activity and handles progress messages there.
	 */
	UiHandler uiHandler = new UiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		chatMode = getIntent().getIntExtra("CHAT", 0);

		// chatMode not Launch mode will enter HBMainActivity
		if (110 != chatMode) {
			this.startActivity(new Intent(this, HBMainActivity.class));
			finish();
		}

		setContentView(R.layout.activity_launch);

		app = (PlayMusicApplication) this.getApplication();

		app.activityList.add(this);

		// Panels must exist before findViews, which shows normalPanel, and both must come before
		// showWelcome, which uses panels, buttons and rippleLayout.
		initPanels();
		initHook();
		findViews();

		showWelcome();
		// 界面加载后就提交版本号数据
		checkVersion();

		// Sizes the root layout to the full display in pixels; the cast holds only if mini_root's
		// parent is a FrameLayout, otherwise it throws.
		WindowManager wManager = this.getWindowManager();
		int screenWidth = wManager.getDefaultDisplay().getWidth();
		int screenHeight = wManager.getDefaultDisplay().getHeight();

		RelativeLayout rootLayout = (RelativeLayout) this
				.findViewById(R.id.mini_root);

		android.widget.FrameLayout.LayoutParams pp = (android.widget.FrameLayout.LayoutParams) rootLayout
				.getLayoutParams();
		pp.width = screenWidth;
		pp.height = screenHeight;
		rootLayout.setLayoutParams(pp);
	}

	// 返回键就关闭界面
	public boolean onKeyDown(int keycode, KeyEvent e) {
		// Back finishes the activity, and the key still goes to super, so the default handling
		// also runs.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keycode, e);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the application's activity list before teardown, then closes the
		// DBHelper returned by getInstance.
		app.activityList.remove(this);
		super.onDestroy();
		DBHelper.getInstance(this, new DatabaseConfig()).close();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Acts once per request: restores the welcome layout, makes firstSeeButton clickable again
		// and clears the flag.
		if (pendingReset == true) {
			showWelcome();

			firstSeeButton.setClickable(true);
			pendingReset = false;
		}
	}

	private void initPanels() {
		normalPanel = new NormalPanelView(this,
				this.findViewById(R.id.activity_launch_normal));

		searchPanel = new SearchPanelView(this,
				this.findViewById(R.id.activity_launch_search));
		connectPanel = new PluginLaunchConnector(this,
				this.findViewById(R.id.activity_launch_connect), this, null);
		researchPanel = new ResearchPanelView(this,
				this.findViewById(R.id.activity_launch_research));
	}

	/**
	 * Called before one panel is shown, so only that panel remains visible.
	 */
	private void hideAllPanels() {
		normalPanel.setVisible(false);
		searchPanel.setVisible(false);
		connectPanel.setVisible(false);
		researchPanel.setVisible(false);
	}

	private void findViews() {
		searchButton = (Button) this.findViewById(R.id.activity_launch_btn_search);
		firstSeeButton = (Button) this
				.findViewById(R.id.activity_launch_btn_first_see);

		cancelButton = (Button) this
				.findViewById(R.id.activity_launch_btn_cancel);
		titleView = (TextView) this.findViewById(R.id.activity_launch_title);

		failRadio1 = (RadioButton) this
				.findViewById(R.id.activity_launch_btn_fail_bt1);
		failRadio2 = (RadioButton) this
				.findViewById(R.id.activity_launch_btn_fail_bt2);
		failGroup = (RadioGroup) this
				.findViewById(R.id.activity_launch_btn_fail);
		connectingButton = (Button) this
				.findViewById(R.id.activity_launch_connecting_progress_btn);

		// The two fail radios and the cancel, search and first-see buttons all share onClick,
		// which dispatches on the view id.
		failRadio1.setOnClickListener(this);
		failRadio2.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		firstSeeButton.setOnClickListener(this);

		normalPanel.setVisible(true);

		progressWheel = (ProgressWheel) findViewById(R.id.activity_launch_connecting_progress);
		rippleLayout = (RippleLayout) findViewById(R.id.activity_launch_connecting_RippleLayout);

		// 判断是否具备聊天的功能
		if (chatMode != 0) {
			this.firstSeeButton.setText(this.getResources().getString(
					R.string.back_chat));
		} else {
			this.firstSeeButton.setText(this.getResources().getString(
					R.string.plugin_launch_btn_first_see));
		}
	}

	private void initHook() {
	}

	public void showWelcome() {
		// Resets to the idle layout: normal panel with the welcome message, search and first-see
		// buttons and title shown; cancel, fail group and ripple hidden.
		hideAllPanels();
		normalPanel.setVisible(true);

		normalPanel.setMessage(R.string.plugin_launch_normal_welcome);

		searchButton.setVisibility(View.VISIBLE);

		state = STATE_IDLE;
		searchButton.setText(R.string.plugin_launch_btn_welcome);
		firstSeeButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);

		failGroup.setVisibility(View.GONE);
		rippleLayout.setVisibility(View.GONE);
	}

	public void startSearch() {

		// Progress restarts at 0, and the searching layout replaces the welcome one.
		if ((state == STATE_IDLE) || (state == STATE_RETRY)) {
			progressAngle = 0;

			hideAllPanels();

			searchButton.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);

			failGroup.setVisibility(View.GONE);
			searchPanel.setVisible(true);
			cancelButton.setVisibility(View.VISIBLE);
			firstSeeButton.setVisibility(View.GONE);

			searchButton.setText(R.string.plugin_launch_btn_searching);
			rippleLayout.setVisibility(View.VISIBLE);
			state = STATE_SEARCHING;

			// 进度回调
			searchTask = new MiniLaunchTimerTask(MiniLaunchActivity.this);

			timer = new Timer();
			// Runs searchTask at once and then every 100 ms on the Timer's own thread, not the
			// main thread.
			timer.schedule(searchTask, 0, 100);

		}

	}

	// click事件处理
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_launch_btn_search:
			// The button animation starts before startSearch, so it plays even when startSearch
			// ignores the click.
			startConnectAnimation();
			// 开始搜索
			startSearch();

			break;
		// 第一眼键
		case R.id.activity_launch_btn_first_see:
			showWelcome();

			// Zero chatMode opens HBMainActivity; otherwise result 202 goes back to the caller.
			if (chatMode == 0) {
				this.startActivity(new Intent(this, HBMainActivity.class));
				finish();
			} else {
				setResult(202);
				finish();
			}

			break;
		// 取消关闭界面
		case R.id.activity_launch_btn_cancel:

			// Stops progress ticks before leaving; showWelcome afterwards resets the views of the
			// finishing activity.
			timer.cancel();
			if (chatMode == 0) {
				this.startActivity(new Intent(this, HBMainActivity.class));
				finish();
			} else {
				setResult(202);
				finish();
			}

			showWelcome();

			break;
		// 失败重新重试
		case R.id.activity_launch_btn_fail_bt1:
			// Retry goes through startSearch, which proceeds only when state is idle or retry.
			startSearch();
			break;
		// 失败取消退出
		case R.id.activity_launch_btn_fail_bt2:
			showWelcome();
			this.startActivity(new Intent(this, HBMainActivity.class));
			finish();
			break;

		}
	}

	private void loadDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

	}

	// 按钮动画
	private void startConnectAnimation() {

		// One full turn about the button's center takes 3600 ms; a repeat count of 10 gives 11
		// turns, about 39.6 s in total.
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnim.setDuration(3600);
		rotateAnim.setRepeatCount(10);
		this.connectingButton.setAnimation(rotateAnim);
		rotateAnim.start();

		// ProgressCircle start animation
		ValueAnimator startAnimator = ObjectAnimator.ofFloat(rippleLayout,
				"translationY", new float[] {
						-rippleLayout.getHeight() / 6, 0.0f });
		startAnimator.setDuration(0);
		startAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		startAnimator.start();

		// Duration 0 here too, so scaleX and scaleY go straight to 1.0 instead of growing from
		// 0.5.
		ValueAnimator startAnimator1 = ObjectAnimator.ofFloat(rippleLayout,
				"scaleX", new float[] { 0.5f, 1.0f });
		startAnimator1.setDuration(0);
		startAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
		startAnimator1.start();

		ValueAnimator startAnimator2 = ObjectAnimator.ofFloat(rippleLayout,
				"scaleY", new float[] { 0.5f, 1.0f });
		startAnimator2.setDuration(0);
		startAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
		startAnimator2.start();

	}

	/**
	 * 获得升级的版本号
	 */
	private void checkVersion() {
		// Request fields: mobileType "1", and languageType "1" for a Chinese default locale or "2"
		// for any other language.
		Map jsonMap = new HashMap();
		// 对应的手机的类型1代表安卓
		jsonMap.put("mobileType", "1");

		if (Locale.getDefault().getLanguage().equals("zh")) {
			jsonMap.put("languageType", "1");
		} else {
			jsonMap.put("languageType", "2");
		}

		Gson gson = new Gson();
		Map<String, String> params = new HashMap<String, String>();
		// Gson turns the map into one JSON string sent as the single jsonData parameter.
		params.put("jsonData", gson.toJson(jsonMap));

		// The request runs on its own thread so onCreate does not wait for it; the reply goes to
		// MiniLaunchVersionHandler.
		Thread netThread = new Thread(
				new DataRequestRunnable(
						params, // 请求参数
						this,// Activity上下文
						"http://api.example/api.php?m=feeling&a=checkvesion",// 请求的URL
						new MiniLaunchVersionHandler(this), // 请求返回的数据处理Handler
						"/api.php?m=feeling&a=checkvesion"// 对应请求的功能标识
				));

		netThread.start();

	}

	// 升级版本号的弹出框
	final void showUpdateDialog() {
		// The dialog is shown first so its window exists; the exit_dialog layout then replaces the
		// window content, and its title and buttons are relabelled for the update prompt.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		// 设置窗口的内容页面,
		window.setContentView(R.layout.exit_dialog);
		TextView tx = (TextView) window.findViewById(R.id.exit_dialog_title);
		tx.setText(R.string.update_remind);
		Button sureBtn = (Button) window.findViewById(R.id.exit_dialog_commit);
		sureBtn.setText(R.string.activity_mysetting_reset_tip_commit);
		sureBtn.setOnClickListener(new UpdateDownloadClickListener(this,dialog));// 确定升级版本的操作
		Button cancelBtn = (Button) window.findViewById(R.id.exit_dialog_cancel);
		cancelBtn.setText(R.string.activity_mysetting_reset_tip_cancel);
		cancelBtn.setOnClickListener(new MiniLaunchCancelClickListener(this,dialog));
	}

	// 需要被保留的方法实现
	private void reserveHook() {

	}

	/**
	 * 进度更新UI界面
	 */
	static class UiHandler extends Handler {
		/**
		 * A weak reference lets the activity be collected while messages are still queued;
		 * handleMessage returns early once it is gone.
		 */
		private final WeakReference<MiniLaunchActivity> activityRef;

		public UiHandler(MiniLaunchActivity self) {
			activityRef = new WeakReference<MiniLaunchActivity>(self);
		}

		@Override
		public void handleMessage(Message msg) {
			MiniLaunchActivity self = activityRef.get();
			if (self == null) {
				return;
			}

			switch (msg.what) {
			case 0:

				break;
			// 进度条的操作
			case 12:
				self.progressWheel.setProgress(self.progressAngle);
				

				// Percentage by rounding progressAngle / 360 * 100, e.g. 180 gives "50%", and 359
				// gives 99.72, shown as "100%".
				self.progressWheel.setText(Math.round(((self.progressAngle / 360.0f)) * 100) + "%");
				self.progressWheel.setTextSize(120);

				// The increment comes before the 360 check, so the message that moves 359 to 360
				// also cancels the timer; each step below 360 restarts the ripple.
				if (self.progressAngle < 360) {
					self.progressAngle++;
					self.rippleLayout.start();
				}
				if (360 == self.progressAngle) {
					self.timer.cancel();
				}
				break;

			default:
				break;
			}

		}
	}

}
