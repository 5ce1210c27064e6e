/*
 * Launch screen that scans for Bluetooth devices and moves between welcome, searching, found and
 * failed layouts. onCreate starts HBMainActivity unless the CHAT extra equals 110, then builds the
 * plugins, the Bluetooth helper and the views, shows the welcome layout and starts a version check
 * on a background thread. initPlugins must run before bindViews and showWelcome, because both call
 * methods on the plugins. Pressing search resets the animation and calls startScan, which clears
 * the found list, starts scanning and schedules a SearchTimerTask every 100 ms. Scan callbacks are
 * passed through LaunchHandler to the main thread; matching devices show the connect plugin, while
 * onSearchFailed shows the retry group when nothing was found.
 */
package com.galledex.hackbuteer.launch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.HBMainActivity;
import com.galledex.hackbuteer.hackbuteer.bean.VersionPostBean;
import com.galledex.hackbuteer.hackbuteer.dao.LaunchDao;
import com.galledex.hackbuteer.hackbuteer.fell.views.ProgressWheel;
import com.galledex.hackbuteer.hackbuteer.mine.views.RippleLayout;
import com.galledex.hackbuteer.launch.plugin.ConnectPlugin;
import com.galledex.hackbuteer.launch.plugin.NormalPlugin;
import com.galledex.hackbuteer.launch.plugin.ResearchPlugin;
import com.galledex.hackbuteer.launch.plugin.SearchPlugin;
import com.galledex.hackbuteer.update.http.HttpPostTask;
import com.galledex.lib.bluetooth.BluetoothHelper;
import com.galledex.lib.bluetooth.BluetoothScanListener;
import com.galledex.lib.bluetooth.BluetoothScanResult;
import com.galledex.lib.db.DBHelper;
import com.galledex.lib.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 前导页
 */
public class MiniLaunchActivity extends BaseActivity implements View.OnClickListener, BluetoothScanListener {
    /**
     * Reset to 0 by each startScan; nothing in this class increments it.
     */
    int scanTicks;
    /**
     * The CHAT intent extra, defaulting to 0. When it is nonzero, the first-see button gets the
     * back-to-chat label and both the first-see and cancel buttons return result 202 instead of
     * starting HBMainActivity.
     */
    public int fromChat;
    private final int stateWelcome = 0;
    private final int stateSearching = 1;
    private final int stateConnected = 2;
    private final int stateFailed = 3;
    /**
     * The current screen state. startScan only proceeds from stateWelcome or stateFailed, so a
     * second press while searching does nothing.
     */
    private int state = 0;

    private NormalPlugin normalPlugin = null;
    private SearchPlugin searchPlugin = null;
    private ConnectPlugin connectPlugin = null;
    private ResearchPlugin researchPlugin = null;

    // 搜索按钮
    private Button searchButton = null;
    // 失败按钮
    public RadioGroup failGroup;
    public RadioButton failFirstButton, failSecondButton;
    // 第一次使用按钮
    public Button firstSeeButton = null;
    // 取消连接按钮
    public Button cancelButton = null;
    // 标题
    public TextView titleView;

    // 蓝牙
    private BluetoothHelper bluetoothManager = null;
    /**
     * Created in initBluetooth and cleared at the start of each scan. Entries are deduplicated
     * with contains, so duplicates are judged by the equals method of BluetoothScanResult.
     */
    List<BluetoothScanResult> foundDevices = null;
    /**
     * Public flag. When onResume sees it set, it returns the screen to the welcome layout and then
     * clears it.
     */
    public boolean pendingRefresh = false;

    /**
     * Replaced by a new Timer on each startScan; only the cancel button cancels it here.
     */
    Timer scanTimer = null;

    private TimerTask scanTask;

    VersionPostBean versionPost = new VersionPostBean();
    private PlayMusicApplication app;
    ProgressWheel progressWheel;
    RippleLayout rippleLayout;
    public Button progressButton;

    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromChat = getIntent().getIntExtra("CHAT", 0);

        // The main activity is started before this screen's layout is set, and this activity still
        // finishes its own setup either way.
        if (110 != fromChat) {
            Intent intent = new Intent(this, HBMainActivity.class);
            startActivity(intent);
        }
        setContentView(R.layout.activity_launch);

        app = (PlayMusicApplication) getApplication();
        app.setLaunchState(false);
        // Registered in the application's activity list; onDestroy removes it.
        app.activityList.add(this);

        // 初始化所有插件
        initPlugins();

        // 初始化蓝牙
        initBluetooth();

        // 绑定页面元素事件和数据
        bindViews();

        // 显示欢迎界面
        showWelcome();

        checkVersion();

        WindowManager wmm = this.getWindowManager();
        int width = wmm.getDefaultDisplay().getWidth();
        int height = wmm.getDefaultDisplay().getHeight();


        // Forces the root layout to the full display size. The cast assumes the root's parent is a
        // FrameLayout.
        RelativeLayout frMain = (RelativeLayout) this.findViewById(R.id.mini_root);
        FrameLayout.LayoutParams framepp = (FrameLayout.LayoutParams) frMain.getLayoutParams();
        framepp.width = width;
        framepp.height = height;
        frMain.setLayoutParams(framepp);
    }

    /**
     * Hides every plugin and resets the buttons to the welcome layout. Calling it also stops any
     * running scan and returns the state to stateWelcome.
     */
    public void showWelcome() {
        hidePlugins();

        normalPlugin.setVisible(true);
        normalPlugin.setText(R.string.plugin_launch_normal_welcome);

        // 显示搜索按钮
        searchButton.setVisibility(View.VISIBLE);
        state = stateWelcome;
        bluetoothManager.stopScan();
        searchButton.setText(R.string.plugin_launch_btn_welcome);
        firstSeeButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);

        failGroup.setVisibility(View.GONE);
        rippleLayout.setVisibility(View.GONE);
    }

    /**-----------------------------------------------------扫描代码-----------------------------------------------*/

    /**
     * 蓝牙初始化
     */
    private void initBluetooth() {
        bluetoothManager = BluetoothHelper.getInstance(this);
        foundDevices = new ArrayList<BluetoothScanResult>();
        // 检查蓝牙状态机
        switch (bluetoothManager.getState()) {
            case 0: // 不支持蓝牙4.0
                ToastUtil.show(this, R.string.plugin_launch_bluetooth_not_support_4);
                break;

            case 1: // 蓝牙未打开
                ToastUtil.show(this, R.string.plugin_launch_open_bluetooth_4);
                break;

            // The listener is only attached when the helper reports state 2. startScan attaches it
            // again anyway before each scan.
            case 2:
                // 蓝牙已经打开则开始监听蓝牙
                bluetoothManager.setScanListener(this);
                break;

            default:
                break;
        }
    }

    /**
     * 显示发现设备后的动画
     */
    private void animateConnectedLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Called right after a device is added, so the size is 1 only for the first device. For a
        // second device the size is 2 and no animation plays.
        if (foundDevices.size() <= 1) {
            // Slides the connect plugin up from one full screen height below to its resting place
            // over 1000 ms.
            final ValueAnimator connectAnim = ObjectAnimator.ofFloat(connectPlugin.rootView, "translationY", dm.heightPixels, 0);
            connectAnim.setDuration(1000);
            connectAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            connectAnim.start();

            //圆圈往中心移动
            ValueAnimator aimr = ObjectAnimator.ofFloat(rippleLayout, "translationY", 0, -rippleLayout.getHeight() / 6);
            aimr.setDuration(500);
            aimr.setStartDelay(500);
            aimr.setInterpolator(new AccelerateDecelerateInterpolator());
            aimr.start();  //上移

            //缩小动画
            ValueAnimator aimr2 = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 1F, 0.5F);
            aimr2.setDuration(500);
            aimr2.setStartDelay(500);
            aimr2.setInterpolator(new AccelerateDecelerateInterpolator());
            aimr2.start();

            //缩小动画
            ValueAnimator aimr3 = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 1F, 0.5F);
            aimr3.setDuration(500);
            aimr3.setStartDelay(500);
            aimr3.setInterpolator(new AccelerateDecelerateInterpolator());
            aimr3.start();
        }
    }

    /**
     * Runs on the main thread through LaunchHandler. Results whose name is null or does not start
     * with one of the listed prefixes are dropped.
     */
    final void onDeviceFound(BluetoothScanResult result) {
        String name = result.getName();

        if (name == null || (!name.startsWith("hackbuteer") && !name.startsWith("hqs_") && !name.startsWith("turbo") && !name.startsWith("Gcup") &&
                !name.startsWith("rhino") && !name.startsWith("kitty") && !name.startsWith("Usexy") && !name.startsWith("ihole") &&
                !name.startsWith("banana") && !name.startsWith("WOW") && !name.startsWith("TANGE") && !name.startsWith("gilly") &&
                !name.startsWith("FLY") && !name.startsWith("VERNUZ") && !name.startsWith("IV"))) {
            return;
        }
        // 去重
        if (!foundDevices.contains(result)) {
            hidePlugins();
            connectPlugin.setVisible(true);
            normalPlugin.setVisible(true);
            normalPlugin.setText(R.string.plugin_launch_connect_hint);
            foundDevices.add(result);
            connectPlugin.setDevices(foundDevices);
            animateConnectedLayout();
        }
        // Both buttons are hidden for every matching result, including one already in the list.
        searchButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    LaunchHandler handler = new LaunchHandler(this);

    @Override
    public void onDeviceScanned(BluetoothScanResult result) {
        // 交给主线程处理
        Message msg = handler.obtainMessage();
        msg.obj = result;
        msg.what = 0;
        // what = 0 marks a scan result, and the result travels in obj for the handler to read.
        handler.sendMessage(msg);
    }

    /**
     * 开始搜索时的动画
     */
    private void startSearchAnimation() {
        // One full turn every 3600 ms with 10 repeats, so the button spins 11 times, about 39.6
        // seconds in all.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3600);
        rotate.setRepeatCount(10);
        progressButton.setAnimation(rotate);
        rotate.start();
        //圆圈复位
        ValueAnimator aimr = ObjectAnimator.ofFloat(rippleLayout, "translationY", -rippleLayout.getHeight() / 6, 0);
        aimr.setDuration(0);
        aimr.setInterpolator(new AccelerateDecelerateInterpolator());
        aimr.start();

        //恢复大小
        ValueAnimator aimr2 = ObjectAnimator.ofFloat(rippleLayout, "scaleX", 0.5F, 1);
        aimr2.setDuration(0);
        aimr2.setInterpolator(new AccelerateDecelerateInterpolator());
        aimr2.start();

        //恢复大小
        ValueAnimator aimr3 = ObjectAnimator.ofFloat(rippleLayout, "scaleY", 0.5F, 1);
        aimr3.setDuration(0);
        aimr3.setInterpolator(new AccelerateDecelerateInterpolator());
        aimr3.start();
    }


    final void onSearchFailed() {	// 找不到和失败都会至此
        // Does nothing if any device has already been found, so a failure report that arrives
        // after a match leaves the connect layout in place.
        if (foundDevices.size() < 1) {
            hidePlugins();
            searchButton.setVisibility(View.GONE);
            rippleLayout.setVisibility(View.GONE);
            researchPlugin.setVisible(true);
            firstSeeButton.setVisibility(View.GONE);
            bluetoothManager.stopScan();
            searchButton.setText(R.string.plugin_launch_btn_search_fail);
            state = stateFailed;
            titleView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            failGroup.setVisibility(View.VISIBLE);
        }
    }

    public void startScan() {
        if ((state == stateWelcome) || (state == stateFailed)) {
            scanTicks = 0;
            hidePlugins();
            searchButton.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            failGroup.setVisibility(View.GONE);
            searchPlugin.setVisible(true);
            cancelButton.setVisibility(View.VISIBLE);
            firstSeeButton.setVisibility(View.GONE);
            searchButton.setText(R.string.plugin_launch_btn_searching);
            rippleLayout.setVisibility(View.VISIBLE);
            foundDevices.clear();

            // 开始扫描
            bluetoothManager.stopScan();
            bluetoothManager.setScanListener(this);
            bluetoothManager.startScan();
            state = stateSearching;
            scanTask = new SearchTimerTask(this);
            scanTimer = new Timer();
            // SearchTimerTask runs at once and then every 100 ms on the Timer's own thread, with
            // access to this activity.
            scanTimer.schedule(scanTask, 0, 100);
        }
    }

    /**
     * The dialog is shown first and its window content is then replaced with the exit_dialog
     * layout. The title and buttons are looked up in that window and relabelled for the update
     * prompt.
     */
    final void showUpdateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.exit_dialog);
        TextView title = (TextView) window.findViewById(R.id.exit_dialog_title);
        title.setText(R.string.update_remind);

        Button commitBtn = (Button) window.findViewById(R.id.exit_dialog_commit);
        commitBtn.setText(R.string.activity_mysetting_reset_tip_commit);
        commitBtn.setOnClickListener(new ExitDialogConfirmListener(this, dialog));
        Button cancelBtn = (Button) window.findViewById(R.id.exit_dialog_cancel);
        cancelBtn.setText(R.string.activity_mysetting_reset_tip_cancel);
        cancelBtn.setOnClickListener(new ExitDialogCancelListener(this, dialog));
    }

    /**
     * Every show method calls this first so that only the plugins it turns back on stay visible.
     */
    private void hidePlugins() {
        normalPlugin.setVisible(false);
        searchPlugin.setVisible(false);
        connectPlugin.setVisible(false);
        researchPlugin.setVisible(false);
    }

    private void initPlugins() {
        normalPlugin = new NormalPlugin(this, findViewById(R.id.activity_launch_normal));
        searchPlugin = new SearchPlugin(this, findViewById(R.id.activity_launch_search));
        connectPlugin = new ConnectPlugin(this, findViewById(R.id.activity_launch_connect), this, null);
        researchPlugin = new ResearchPlugin(this, findViewById(R.id.activity_launch_research));
    }

    /**
     * Expects initPlugins to have run, since it makes normalPlugin visible.
     */
    private void bindViews() {
        searchButton = (Button) findViewById(R.id.activity_launch_btn_search);
        firstSeeButton = (Button) findViewById(R.id.activity_launch_btn_first_see);
        cancelButton = (Button) findViewById(R.id.activity_launch_btn_cancel);
        titleView = (TextView) findViewById(R.id.activity_launch_title);
        failFirstButton = (RadioButton) findViewById(R.id.activity_launch_btn_fail_bt1);
        failSecondButton = (RadioButton) findViewById(R.id.activity_launch_btn_fail_bt2);
        failGroup = (RadioGroup) findViewById(R.id.activity_launch_btn_fail);
        progressButton = (Button) findViewById(R.id.activity_launch_connecting_progress_btn);// 进度条上面的image

        failFirstButton.setOnClickListener(this);
        failSecondButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        firstSeeButton.setOnClickListener(this);

        normalPlugin.setVisible(true);

        progressWheel = (ProgressWheel) findViewById(R.id.activity_launch_connecting_progress);
        rippleLayout = (RippleLayout) findViewById(R.id.activity_launch_connecting_RippleLayout);
        if (0 != fromChat) {
            firstSeeButton.setText(getResources().getString(R.string.back_chat));
        } else {
            firstSeeButton.setText(getResources().getString(R.string.plugin_launch_btn_first_see));
        }
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped and the listener cleared so the helper no longer calls back into
        // this activity. The database helper is closed after super.onDestroy().
        app.activityList.remove(this);
        bluetoothManager.stopScan();
        bluetoothManager.setScanListener(null);
        super.onDestroy();
        DBHelper.getInstance(this, new LaunchDao()).close();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View buttonView) {
        switch (buttonView.getId()) {
            case R.id.activity_launch_btn_first_see:
                // Stops scanning and resets the layout before either opening the main screen or
                // returning 202 to the caller.
                bluetoothManager.stopScan();
                showWelcome();
                if (0 == fromChat) {
                    Intent intent = new Intent(this, HBMainActivity.class);
                    app.setLaunchState(false);
                    startActivity(intent);
                } else {
                    setResult(202);
                    finish();
                }
                break;

            case R.id.activity_launch_btn_cancel:
                bluetoothManager.stopScan();
                // startScan is the only place in this class that makes the cancel button visible,
                // and it also creates scanTimer.
                scanTimer.cancel();
                app.setLaunchState(false);
                if (0 == fromChat) {
                    Intent cancelIntent = new Intent(this, HBMainActivity.class);
                    startActivity(cancelIntent);
                } else {
                    setResult(202);
                    finish();
                }
                // Runs after the navigation above, so the screen is back in the welcome state if
                // the user returns.
                showWelcome();

                break;
            // Retries the scan without the spinner animation that the search button plays.
            case R.id.activity_launch_btn_fail_bt1:
                startScan();
                break;

            case R.id.activity_launch_btn_search:
                // 先开始动画
                startSearchAnimation();
                startScan();
                break;

            // Always opens the main screen, whatever the value of fromChat.
            case R.id.activity_launch_btn_fail_bt2:
                bluetoothManager.stopScan();
                showWelcome();
                Intent firstUseIntent = new Intent(this, HBMainActivity.class);
                app.setLaunchState(false);
                startActivity(firstUseIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Sends languageType "1" only when the default locale language is exactly "zh", otherwise "2".
     * The map is serialized to JSON and sent as the single jsonData field.
     */
    private void checkVersion() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobileType", "1");
        Locale locale = Locale.getDefault(); // 获取当前系统语言环境
        String language = locale.getLanguage();
        if (language.equals("zh")) {
            map.put("languageType", "1");
        } else {
            map.put("languageType", "2");
        }

        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("jsonData", gson.toJson(map));
        // HttpPostTask runs on a new thread, and VersionCheckCallback receives this activity for
        // handling the reply.
        new Thread(new HttpPostTask(param, this, "https://api.app.example/api.php?m=feeling&a=checkvesion",
                new VersionCheckCallback(this), "/api.php?m=feeling&a=checkvesion")).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the welcome layout, marks the launch state true, re-enables the first-see
        // button and clears the flag so the reset happens once.
        if (pendingRefresh) {
            showWelcome();
            ((PlayMusicApplication) getApplication()).setLaunchState(true);
            firstSeeButton.setClickable(true);
            pendingRefresh = false;
        }
    }
}
