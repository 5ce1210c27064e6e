/*
 * Runs a timed workout screen that drives a Bluetooth device and shows strength, G and impact
 * peaks. A start/pause button moves the volatile state field through idle, running and paused.
 * Starting sends motor commands, enables notifications and schedules a CountdownTask that lowers
 * remainingMillis once per tickInterval and saves a WorkoutRecord when it reaches 0. Incoming
 * device events are handed to the UI thread through runOnUiThread. A background SamplerThread
 * reads the samples list and peak fields every 5 seconds while running and posts WorkoutStats to
 * statsHandler, which updates the views on the main thread.
 */
package com.galledex.activity;

import static com.galledex.utils.AppConstants.CHAR_FFF3_ALT_UUID;
import static com.galledex.utils.AppConstants.CHAR_FFF3_UUID;
import static com.galledex.utils.AppConstants.CHAR_FFF4_UUID;
import static com.galledex.utils.AppConstants.SERVICE_FFF0_ALT_UUID;
import static com.galledex.utils.AppConstants.SERVICE_FFF0_UUID;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.databese.BackgroundStore;
import com.galledex.db.GZeroRecord;
import com.galledex.db.WorkoutRecord;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.SpringProgressView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives device events through BluetoothService.DataListener and handles its own button clicks;
 * the state constants below are the only values that state, onClick and refreshControls switch on.
 */
public class ExerciseActivity extends SwipeBackActivity implements View.OnClickListener,
        BluetoothService.DataListener {
    private static final String TAG = "ExerciseActivity";
    /**
     * 停止
     */
    public static final int STATE_IDLE = 0;
    /**
     * 启动
     */
    public static final int STATE_RUNNING = 1;
    /**
     * 暂停
     */
    public static final int STATE_PAUSED = 2;

    Dialog loadingDialog;
    /**
     * 自定义选择标题
     */
    String title;
    private String description;

    /**
     * 上次记录数据的时间
     */
    private long startTime;

    /***
     * 键值:time 描述: 课程时间
     */
    long totalMillis;
    /**
     * 剩余多少时间
     */
    long remainingMillis;
    /**
     * 定时器定时更新，默认为1秒
     */
    private long tickInterval = 1000;
    /**
     * Volatile because SamplerThread polls it, CountdownTask writes it on the Timer thread, and
     * the UI thread writes it, so each thread sees the latest value.
     */
    volatile int state = 0;
    /**
     * 最大力量峰值
     */
    int maxStrength = 0;

    /**
     * Peak strength reported in the last sampler window; the next window's increase is measured
     * against it.
     */
    private int previousMaxStrength = 0;
    /**
     * Highest count of above-threshold samples seen in any 5-second window so far.
     */
    private int maxImpactCount = 0;
    /**
     * Highest impact score, 12 per above-threshold sample, seen in any window so far.
     */
    private int maxImpactScore = 0;

    /**
     * Set on the first start and cleared by saveRecord, so resuming from IDLE after onResume keeps
     * the counters instead of zeroing them.
     */
    private boolean sessionStarted = false;
    LinearLayout backgroundLayout;
    /**
     * 计时
     */
    TextView timerText;
    TextView titleText;
    /**
     * 暂停或启动
     */
    ImageView timeButton;
    SpringProgressView springProgressView;
    ImageView changeImageView;

    /**
     * 定时器
     */
    private Timer timer;
    private TimerTask timerTask;

    TextView addStrengthText;
    TextView addGText;
    TextView addImpactText;

    TextView strengthNumText;
    TextView gNumText;
    TextView impactNumText;
    Resources resources;
    BluetoothService bleManager;
    /**
     * Set to 1 whenever a button press has to start a connection attempt instead of changing
     * state.
     */
    int pendingConnect;
    private UserSession deviceManager;
    DialogHorizontalView horizontalDialogView;
    private SamplerThread samplerThread;
    /**
     * Shared with SamplerThread, which averages it every window; resetSession clears it at the
     * start of a session.
     */
    List<Integer> samples;
    /**
     * True when loadBackground found a stored bitmap, false when it fell back to the default
     * resource.
     */
    private boolean hasCustomBackground;

    /**
     * Registers this activity as the device data listener, then sets the default course of 180000
     * ms (03:00) before bindViews, because bindViews writes the title and formatted time into the
     * views. The samples list is created before the sampler thread starts so the thread never sees
     * it unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_fragment_workout);

        deviceManager = UserSession.getInstance(this);
        bleManager = BluetoothService.getInstance();
        bleManager.setDataListener(this);

        resources = this.getResources();
        this.totalMillis = 180000;
        this.title = resources.getString(R.string.course_title_1);
        this.description = resources.getString(R.string.course_method_1);

        this.bindViews();
        this.resetTimer();
        samples = new ArrayList<>();
        samplerThread = new SamplerThread(this);
        samplerThread.start();
    }

    /**
     * Uses the bitmap from BackgroundStore as the layout background when one is stored, otherwise
     * the default bg resource, and records which case applied.
     */
    private void loadBackground() {
        BackgroundStore store = new BackgroundStore(this);
        Bitmap bitmap = store.loadBitmap();
        if (bitmap == null) {
            //同时设置该标号
            hasCustomBackground = false;
            backgroundLayout.setBackgroundResource(R.mipmap.bg);
        } else {
            hasCustomBackground = true;
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            this.backgroundLayout.setBackground(drawable);
        }
    }

    /**
     * Writes a raw command to the alternate service's command characteristic and returns the
     * result of writeCharacteristic.
     */
    private boolean sendBytes(byte[] bytes) {
        return bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, bytes);
    }

    //Enables or disables notification on a given characteristic.
    //@param enabled If true, enable notification.  False otherwise.
    private void setNotifyEnabled(boolean enabled) {
        bleManager.setNotification(SERVICE_FFF0_ALT_UUID, CHAR_FFF4_UUID, enabled);
    }

    private void bindViews() {
        this.findViewById(R.id.fragment_workout_btn_course).setOnClickListener( new CourseListClickListener(this));
        this.backgroundLayout = (LinearLayout) this.findViewById(R.id.fragment_workout_layout_bg);
        this.findViewById(R.id.back_layout).setOnClickListener(this);
        this.titleText = (TextView) this.findViewById(R.id.fragment_workout_tv_title);
        // Shows the course title followed by the waiting-to-start text until the first start
        // replaces it with the description.
        this.titleText.setText(this.title + this.resources.getString(R.string.wait_start));
        this.timerText = (TextView) this.findViewById(R.id.fragment_workout_tv_timer);
        this.timerText.setText(formatTime(this.totalMillis));
        this.timeButton = (ImageView) this.findViewById(R.id.fragment_workout_btn_time);
        this.timeButton.setOnClickListener(this);
        this.changeImageView = (ImageView) this.findViewById(R.id.fragment_workout_btn_changeImg);
        this.changeImageView.setOnClickListener(this);
        this.springProgressView = (SpringProgressView) this
                .findViewById(R.id.fragment_workout_spring_progress_view);
        // Caps the progress view at 999.
        this.springProgressView.setMaxCount(999);
        /***
         * 3个数据临时显示出来的增量
         */
        this.addStrengthText = (TextView) this.findViewById(R.id.fragment_workout_tv_addStrength);
        this.addGText = (TextView) this.findViewById(R.id.fragment_workout_tv_addG);
        this.addImpactText = (TextView) this.findViewById(R.id.fragment_workout_tv_addImpact);

        /***
         * 3个数据的峰值
         */
        this.strengthNumText = (TextView) this.findViewById(R.id.fragment_workout_tv_strengthNum);
        this.gNumText = (TextView) this.findViewById(R.id.fragment_workout_tv_gNum);
        this.impactNumText = (TextView) this.findViewById(R.id.fragment_workout_tv_impactNum);
    }

    /**
     * A cancelled java.util.Timer cannot be reused, so every start or resume builds a new Timer
     * and task. The 0 delay makes the first tick run at once, e.g. 180000 becomes 179000 right
     * after pressing start.
     */
    private void startCountdown() {
        this.timer = new Timer();
        this.timerTask = new CountdownTask();
        this.timer.scheduleAtFixedRate(this.timerTask, 0, this.tickInterval);
    }

    /**
     * Only resets fields; it does not cancel a running Timer, so callers that need the countdown
     * stopped must cancel it themselves.
     */
    private void resetTimer() {
        this.state = STATE_IDLE;
        this.remainingMillis = totalMillis;
    }

    /**
     * Splits milliseconds into whole minutes and seconds, dropping any remainder below a second.
     * Example: 185000 gives 3 minutes, leaving 5000, so 5 seconds and "03:05". Minutes above 99
     * print with three digits because %02d only sets a minimum width.
     */
    String formatTime(long millis) {
        int minutes = 0;
        if (millis >= 60000) {
            minutes = (int) (millis / 60000);
            millis -= minutes * 60 * 1000;
        }
        int seconds = (int) (millis / 1000);
        return formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
    }

    private String formatTwoDigits(int value) {
        return String.format("%02d", value);
    }

    /**
     * The view reset goes through resetHandler so the text changes run on the handler's main
     * thread, while the peak fields and samples are zeroed directly here.
     */
    private void resetSession() {
        // ResetHandler writes "+0" and "0" into the six labels; saveRecord treats a "0" label as a
        // workout with nothing worth saving.
        this.resetHandler.sendEmptyMessage(0);
        this.maxStrength = 0;
        this.previousMaxStrength = 0;
        this.maxImpactCount = 0;
        this.maxImpactScore = 0;
        this.samples.clear();
    }

    /**
     * Sends level 4 and then three block commands for indexes 0, 1 and 2 with the same remaining
     * arguments, each through its own write.
     */
    final void startBleMotor() {
        AppLogger.d(TAG, "robin...startBLEMotor()");
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(4));
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1));
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1));
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1));
    }

    private void stopBleMotor() {
        AppLogger.d(TAG, "robin...stopBLEMotor()");
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(0));

        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(1));
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setBrightnessCommand(2));
    }

    /**
     * Handles three views: the change-image button opens a bottom sheet, the time button steps the
     * state machine, and the back layout closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_workout_btn_changeImg: {
                Dialog dialog = new Dialog(this, R.style.dialog);
                View dialogContent = LayoutInflater.from(this).inflate(
                        R.layout.dialog_change_img, null);
                dialogContent.findViewById(R.id.dialog_changeImg_btn_photo)
                        .setOnClickListener( new ChoosePhotoListener(this, dialog));
                dialogContent.findViewById(R.id.dialog_changeImg_btn_default)
                        .setOnClickListener( new ResetBackgroundClickListener(this, dialog));
                dialogContent.findViewById(R.id.dialog_changeImg_btn_close)
                        .setOnClickListener( new DismissDialogClickListener(this, dialog));
                // Gravity is set on the dialog window before the content is attached so the sheet
                // appears anchored at the bottom.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setContentView(dialogContent);
                dialog.show();
            }
            break;
            case R.id.fragment_workout_btn_time: {
                switch (this.state) {
                    case STATE_IDLE:{
                        // Each state branch begins with this connection check; without a
                        // connection it shows the search dialog, requests a connect to the saved
                        // device address and leaves state unchanged.
                        if (this.bleManager.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                            this.showSearchDialog();
                            this.pendingConnect = 1;
                            this.bleManager.connect(this.deviceManager.getDeviceAddress());
                            break;
                        }
                        // Counters and labels are zeroed only on the first start of a session, not
                        // on a start that follows onResume forcing state back to IDLE.
                        if (!this.sessionStarted) {
                            this.sessionStarted = true;
                            this.resetSession();
                        }
                        this.startBleMotor();
                        this.setNotifyEnabled(true);
                        // startTime becomes the record's time when saveRecord runs at the end of
                        // the countdown.
                        this.startTime = System.currentTimeMillis();
                        this.state = STATE_RUNNING;
                        this.timeButton.setImageResource(R.mipmap.main_screen_pause);
                        this.titleText.setText(this.description);
                        this.startCountdown();
                        break;
                    }
                    // Pausing cancels the Timer, so remainingMillis keeps its value and the next
                    // resume continues from it with a new Timer.
                    case STATE_RUNNING:{/** 运行状态变为暂停*/
                        if (this.bleManager.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                            this.showSearchDialog();
                            this.pendingConnect = 1;
                            this.bleManager.connect(this.deviceManager.getDeviceAddress());
                            break;
                        }

                        //暂停计数，同时停止接收数据
                        this.state = STATE_PAUSED;
                        this.timeButton.setImageResource(R.mipmap.main_screen_play);
                        this.titleText.setText(this.title + this.resources.getString(R.string.paused));

                        // stop the timer
                        this.timer.cancel();

                        // Notifications are switched off while paused so no device data arrives
                        // until resume.
                        this.setNotifyEnabled(false);
                        break;
                    }
                    case STATE_PAUSED:{
                        if (this.bleManager.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                            this.showSearchDialog();
                            this.pendingConnect = 1;
                            this.bleManager.connect(this.deviceManager.getDeviceAddress());
                            break;
                        }
                        // Resume starts the countdown before re-enabling notifications, the
                        // reverse of the order used on the first start.
                        this.state = STATE_RUNNING;
                        this.timeButton.setImageResource(R.mipmap.main_screen_pause);
                        this.titleText.setText(this.description);
                        this.startCountdown();
                        this.setNotifyEnabled(true);
                        break;
                    }
                }
            }
            break;
            case R.id.back_layout:{
                this.finish();
                break;
            }
        }
    }

    /**
     * When connected, sends the two flag commands 50 ms apart by sleeping on the UI thread, then
     * enables notifications and sends level commands whether connected or not.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            this.sendBytes(DirectiveCommands.getInstance().setFlagACommand(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            this.sendBytes(DirectiveCommands.getInstance().setFlagBCommand(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        //Register to receive notification
        this.setNotifyEnabled(true);

        // Level 5 is written here, but startBleMotor at the end of this method then sends level 4.
        bleManager.writeCharacteristic(SERVICE_FFF0_ALT_UUID, CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().setLevelCommand(5));
        // should start in the STATE_IDLE
        bleManager.readCharacteristic(SERVICE_FFF0_UUID, CHAR_FFF3_UUID, null);
        // Any paused or running session becomes IDLE on return, so the button next acts as a
        // start; remainingMillis is left as it was.
        state = STATE_IDLE;

        bleManager.readCharacteristic(SERVICE_FFF0_UUID, CHAR_FFF3_UUID, null);

        this.startBleMotor();
    }
    /**
     * Leaving the screen while running or paused forces PAUSED, and refreshControls then cancels
     * the Timer if one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (state != STATE_IDLE) {
            // 状态改变,若计时器在暂停中或有计时器运行则停止运行里
            this.state = STATE_PAUSED;
            // 重置界面显示值
            this.refreshControls();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting makes the sampler loop or its 5-second sleep end; the thread holds the
        // activity strongly until then.
        samplerThread.interrupt();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same handling as onPause, repeated in case onStop is reached with a session still
        // active.
        if (this.state != STATE_IDLE) {
            // 状态改变,若计时器在暂停中或有计时器运行则停止运行里
            this.state = STATE_PAUSED;
            // 重置界面显示值
            this.refreshControls();
        }
    }

    /**
     * Non-cancelable by outside touches so the search indicator stays up while the connect attempt
     * runs.
     */
    final void showSearchDialog() {
        loadingDialog = DialogUtils.createLoadingDialog(this, R.string.plugin_launch_search_hint);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK hands the returned intent to LoadBackgroundTask on the UI thread.
        if (resultCode == RESULT_OK) {
            this.runOnUiThread(new LoadBackgroundTask(this, data));
        } else if (resultCode == 9) {
            // Result code 9 carries a chosen course: title, method and time in milliseconds
            // replace the current course and the counters reset.
            if (data != null) {
                this.title = data.getStringExtra("title");
                this.description = data.getStringExtra("method");

                // Without a "time" extra the default is 5*60*60 = 18000 ms, shown as "00:18".
                this.totalMillis = data.getLongExtra("time", 5 * 60 * 60);  //DEFAULT VALUE...

                this.timerText.setText(formatTime(this.totalMillis));
                this.resetSession();
            }
            // Runs even when data is null, so the state goes back to IDLE with the full course
            // time and the controls are redrawn.
            this.resetTimer();
            this.refreshControls();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the three peak labels back as the saved values, so it must run after StatsHandler has
     * written them; if any label is "0" the session is dropped without a record.
     */
    private void saveRecord() {
        // Cleared before the early return, so the next start always zeroes the counters.
        sessionStarted = false;
        String gNum = this.gNumText.getText().toString().trim();
        String praiseNum = this.strengthNumText.getText().toString().trim();
        String maxImpactNum = this.impactNumText.getText().toString().trim();
        if ("0".equals(praiseNum) || "0".equals(gNum) || "0".equals(maxImpactNum)) {
            return;
        }
        WorkoutRecord record = new WorkoutRecord();
        record.setTime(startTime);
        record.setTitle(title);
        // Praise number is maxStrength / 200 + 1 with integer division, e.g. 450 gives 2 + 1 = 3
        // and 0 gives 1.
        record.setPraiseNum(this.maxStrength / 200 + 1);
        record.setMaxhardnessNum(Integer.parseInt(strengthNumText.getText().toString()));
        record.setgNum(Integer.parseInt(gNumText.getText().toString()));
        record.setMaxImpactNum(Integer.parseInt(impactNumText.getText().toString()));
        record.save();
    }

    /**
     * Redraws the button and title for the current state and, for RUNNING, starts a new countdown;
     * for PAUSED it cancels any Timer.
     */
    final void refreshControls() {
        switch (this.state) {
            case STATE_IDLE: {
                this.timeButton.setImageResource(R.mipmap.main_screen_play);
                this.titleText.setText( this.title + this.resources.getString(R.string.wait_start));
                break;
            }
            case STATE_RUNNING: {
                this.timeButton.setImageResource(R.mipmap.main_screen_pause);
                this.titleText.setText(this.description);
                // Creates a new Timer each call, so it is meant for entering RUNNING when no
                // countdown is active.
                this.startCountdown();
                break;
            }
            case STATE_PAUSED: {
                this.timeButton.setImageResource(R.mipmap.main_screen_play);
                this.titleText.setText(this.title + this.resources.getString(R.string.wait_start));
                // The null check covers a pause reached before any countdown was ever started.
                if (this.timer != null) {
                     this.timer.cancel();
                }
                break;
            }
        }
    }

    private void saveSensorPacket(byte[] packet) {
        String[] hexValues = new String[packet.length];
        for (int i = 0; i < packet.length; i++) {
            hexValues[i] = ("0x" + Integer.toHexString(0xFF & packet[i]))
                    .toUpperCase();
        }
        if (this.deviceManager.getDeviceId() != 16) {
            return;
        }

        int firstPressure = Integer.decode(hexValues[1]);
        int secondPressure = Integer.decode(hexValues[2]);
        int firstSPressure = Integer.decode(hexValues[3]);
        int secondSPressure = Integer.decode(hexValues[4]);
        int gyro = Integer.decode(hexValues[5]);

        GZeroRecord gZeroRecord = new GZeroRecord();
        gZeroRecord.setDeviceId(deviceManager.getDeviceId() + "");
        gZeroRecord.setStartDate(new Date().getTime() / 1000L);
        gZeroRecord.setPressure1(firstPressure);
        gZeroRecord.setPressure2(secondPressure);
        gZeroRecord.setS_pressure1(firstSPressure);
        gZeroRecord.setS_pressure2(secondSPressure);
        gZeroRecord.setGyro_motor_Num(gyro > 127 ? gyro - 255 : gyro);
        gZeroRecord.setModeId(-1 + "");
        gZeroRecord.save();
    }

    /**
     * 蓝牙消息事件
     */
    @Override
    public void onData(int event, int status, String address, byte[] packet) {
        // Packs the event type and raw packet into ExerciseMessageTask and runs it on the UI
        // thread; status and address are not passed on.
        this.runOnUiThread(new ExerciseMessageTask(this, event, packet));
    }

    /**
     * Builds a disconnect prompt whose cancel button resets the exercise and whose commit button
     * launches the main screen, each listener also receiving the dialog.
     */
    public void showDisconnectDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes first because an AlertDialog installs its own layout when shown;
        // setContentView on the window afterwards replaces that layout with the custom one.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        horizontalDialogView = (DialogHorizontalView) window
                .findViewById(R.id.connect_dialog_view);
        horizontalDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left,
                R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle_ble);
        TextView messageText = (TextView) window.findViewById(R.id.connect_dialog_text);
        messageText.setText(R.string.hb_fragment_music_disconnect);
        Button cancelButton = (Button) window.findViewById(R.id.connect_dialog_cancel);
        cancelButton.setOnClickListener(new ResetExerciseClickListener(this, dialog));
        Button commitButton = (Button) window.findViewById(R.id.connect_dialog_commit);
        commitButton.setOnClickListener(new LaunchMainClickListener(this, dialog));
    }

    /**
     * Runs on the Timer thread once per tickInterval, lowering remainingMillis and posting message
     * 1 to tickHandler on every tick, including the final one.
     */
    class CountdownTask extends TimerTask {
        /**
         * Holds the outer activity, which the finish task receives through this task.
         */
        final ExerciseActivity activity = ExerciseActivity.this;

        private CountdownTask() {
        }

        @Override
        public void run() {
            remainingMillis -=tickInterval;
            // Ends when the value reaches 0: 180000 ms at 1000 ms per tick takes 180 ticks, and
            // 18000 ms takes 18.
            if (remainingMillis == 0) {
                // 倒计时结束，保存记录并复位
                saveRecord();
                // Cancelling only this task stops further ticks; resetTimer then sets IDLE and
                // restores remainingMillis to totalMillis.
                this.cancel();
                // saveRecord runs first, while startTime and the peak labels still describe the
                // finished session.
                resetTimer();
                WorkoutFinishTask workout = new WorkoutFinishTask(this);
                runOnUiThread(workout);
            }
            tickHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Handlers created as fields are built during activity construction on the main thread, so
     * their messages are handled on the main looper even when posted from the Timer or sampler
     * thread.
     */
    private Handler tickHandler = new TimerHandler(this);

    Handler countHandler = new ExerciseCountHandler(this);

    private final Handler resetHandler = new ResetHandler(this);

    /**
     * Receives WorkoutStats from SamplerThread: what 0 shows increases and peaks, what 1 hides the
     * increase labels.
     */
    private final Handler statsHandler = new StatsHandler(this);

    /**
     * Every 5 seconds while running, turns the samples list and stored peaks into one WorkoutStats
     * message, holding the activity only through a weak reference until the thread starts.
     */
    @SuppressLint("HandlerLeak")
    private static class SamplerThread extends Thread {
        WeakReference<ExerciseActivity> activityRef;

        public SamplerThread(ExerciseActivity activity) {
            activityRef = new WeakReference<ExerciseActivity>(activity);
        }

        /***
         * 每隔5秒出计算一下峰值
         */
        @Override
        public void run() {
            super.run();
            // The activity is fetched once and held strongly until onDestroy interrupts the thread.
            if(activityRef==null||activityRef.get()==null)
                return;
            try {
                ExerciseActivity activity=activityRef.get();
                // Loops until onDestroy interrupts; the interrupt raised inside sleep lands in the
                // catch below and ends the thread.
                while(!isInterrupted()) {
                    if (activity.state == ExerciseActivity.STATE_RUNNING) {
                        // The window length is this sleep, so each report covers about 5 seconds
                        // of running.
                        Thread.sleep(5 * 1000);
                        // An empty list gives no report, which also keeps the average below from
                        // dividing by zero.
                        if (activity.samples.size() <= 0)
                            continue;
                        WorkoutStats stats = new WorkoutStats();
                        Log.i("info","mFragment.strengthMax:"+activity.maxStrength);
                        Log.i("info","mFragment.strengthMaxOld:"+activity.previousMaxStrength);
                        // Strength increase is the gain over the last reported peak, and the
                        // stored peak only moves upward; e.g. 300 after 250 reports 300 and +50,
                        // then 280 reports 300 and +0.
                        if (activity.maxStrength > activity.previousMaxStrength) {
                            stats.setStrengthNum(activity.maxStrength);
                            int strengthPlus = activity.maxStrength - activity.previousMaxStrength;
                            stats.setAddStrength(strengthPlus);
                            activity.previousMaxStrength = activity.maxStrength;
                        } else {
                            stats.setStrengthNum(activity.previousMaxStrength);
                            stats.setAddStrength(0);
                        }
                        int g0 = 0;
                        for (int i = 0; i < activity.samples.size(); ++i) {
                            g0 +=  activity.samples.get(i);
                        }
                        // The average uses integer division, e.g. samples 1 and 2 average to 1.
                        g0 =g0/ activity.samples.size();
                        // Counts samples above 1.7 times the average: samples 10, 10 and 40
                        // average 20, threshold 34, so one sample counts.
                        double threshold = 1.7 * g0;
                        int g0Count = 0;
                        for (int i = 0; i < activity.samples.size(); ++i) {
                            g0Count = (activity.samples.get(i) > threshold) ? g0Count + 1 : g0Count;
                        }
                        if (g0Count > activity.maxImpactCount) {
                            stats.setGNum(g0Count);
                            stats.setAddG(g0Count - activity.maxImpactCount);
                            activity.maxImpactCount = g0Count;
                        } else {
                            stats.setGNum(activity.maxImpactCount);
                            stats.setAddG(0);
                        }
                        // Each above-threshold sample adds 12, so the count of 1 above scores 12.
                        int currentImpactScore = g0Count * 12;
                        if (currentImpactScore > activity.maxImpactScore) {
                            stats.setImpactNum(currentImpactScore);
                            stats.setAddImpact(currentImpactScore - activity.maxImpactScore);
                            activity.maxImpactScore = currentImpactScore;
                        } else {
                            stats.setImpactNum(activity.maxImpactScore);
                            stats.setAddImpact(0);
                        }
                        // Sends the stats now and a hide message 3000 ms later, so the "+"
                        // increase labels show for about 3 seconds of each 5-second window.
                        Message msg = activity.statsHandler.obtainMessage();
                        msg.obj = stats;
                        msg.what = 0;
                        activity.statsHandler.sendMessage(msg);

                        msg = activity.statsHandler.obtainMessage();
                        msg.what = 1;
                        activity.statsHandler.sendMessageDelayed(msg, 3000);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main looper and drops stats that arrive after the activity has left RUNNING.
     */
    @SuppressLint("HandlerLeak")
    private static class StatsHandler extends Handler {
        private final WeakReference<ExerciseActivity> activityRef;

        public StatsHandler(ExerciseActivity activity) {
            this.activityRef = new WeakReference<ExerciseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (this.activityRef.get() == null) {
                return;
            }
            // what 0 makes the increase labels visible and writes increases with a "+" prefix and
            // peaks as plain numbers; what 1 hides the increase labels again.
            if (msg.what == 0) {
                WorkoutStats stats = (WorkoutStats) msg.obj;
                if ((stats == null) || (((ExerciseActivity) this.activityRef.get()).state != ExerciseActivity.STATE_RUNNING)) {
                    return;
                }
                ((ExerciseActivity) this.activityRef.get()).addStrengthText.setVisibility(View.VISIBLE);
                ((ExerciseActivity) this.activityRef.get()).addGText.setVisibility(View.VISIBLE);
                ((ExerciseActivity) this.activityRef.get()).addImpactText.setVisibility(View.VISIBLE);
                ((ExerciseActivity) this.activityRef.get()).addStrengthText.setText("+" + stats.getAddStrength());
                ((ExerciseActivity) this.activityRef.get()).addGText.setText("+" + stats.getAddG());
                ((ExerciseActivity) this.activityRef.get()).addImpactText.setText("+" + stats.getAddImpact());
                ((ExerciseActivity) this.activityRef.get()).strengthNumText.setText(""+ stats.getStrengthNum());
                ((ExerciseActivity) this.activityRef.get()).gNumText.setText(stats.getGNum() + "");
                ((ExerciseActivity) this.activityRef.get()).impactNumText.setText(stats.getImpactNum() + "");

            } else if (msg.what == 1) {
                ((ExerciseActivity) this.activityRef.get()).addStrengthText.setVisibility(View.GONE);
                ((ExerciseActivity) this.activityRef.get()).addGText.setVisibility(View.GONE);
                ((ExerciseActivity) this.activityRef.get()).addImpactText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the three increase labels to "+0" and the three peaks to "0", skipping the work once
     * the activity has been collected.
     */
    @SuppressLint("HandlerLeak")
    private static class ResetHandler extends Handler {
        private final WeakReference<ExerciseActivity> activityRef;

        public ResetHandler(ExerciseActivity activity) {
            this.activityRef = new WeakReference<ExerciseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (this.activityRef.get() != null) {
                ((ExerciseActivity) this.activityRef.get()).addStrengthText.setText("+0");
                ((ExerciseActivity) this.activityRef.get()).addGText.setText("+0");
                ((ExerciseActivity) this.activityRef.get()).addImpactText.setText("+0");
                ((ExerciseActivity) this.activityRef.get()).strengthNumText.setText("0");
                ((ExerciseActivity) this.activityRef.get()).gNumText.setText("0");
                ((ExerciseActivity) this.activityRef.get()).impactNumText.setText("0");
            }
        }
    }

    /**
     * Carries one sampler window's results to StatsHandler: each add field is the gain over the
     * previous peak, or 0, and each Num field is the peak after this window.
     */
    private static class WorkoutStats {
        int addStrength;
        int addG;
        int addImpact;
        int strengthNum;
        int gNum;
        int impactNum;

        public int getAddStrength() {
            return this.addStrength;
        }

        public void setAddStrength(int value) {
            this.addStrength = value;
        }

        public int getAddG() {
            return this.addG;
        }

        public void setAddG(int value) {
            this.addG = value;
        }

        public int getAddImpact() {
            return this.addImpact;
        }

        public void setAddImpact(int value) {
            this.addImpact = value;
        }

        public int getStrengthNum() {
            return this.strengthNum;
        }

        public void setStrengthNum(int value) {
            this.strengthNum = value;
        }

        public int getGNum() {
            return this.gNum;
        }

        public void setGNum(int value) {
            this.gNum = value;
        }

        public int getImpactNum() {
            return this.impactNum;
        }

        public void setImpactNum(int value) {
            this.impactNum = value;
        }
    }
}
