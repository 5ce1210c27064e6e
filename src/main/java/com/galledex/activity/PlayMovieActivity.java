/*
 * Plays videos from a playlist passed in the launching Intent while it drives a connected
 * Bluetooth LE device, and uploads play, use and orgasm records when the screen is destroyed.
 * onCreate reads the current video, the playlist and a start index, binds the views, wraps the
 * surface and seek bar in a VideoPlayer, then posts a delayed handler message that starts
 * playback. Playback state lives in started, playPosition and the progress Timer; starting,
 * switching or resuming goes through startProgressTimer, which cancels the old timer and
 * visualizer before it schedules a new AudioSpectrumTask every 100 ms. Device notifications arrive
 * through onData and are passed to the UI thread, and onResume registers this activity as the
 * listener again and resends the setup commands.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.galledex.beans.Mp4Info;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.BluetoothService.DataListener;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.BleHelper;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.UserSession;
import com.galledex.utils.VideoPlayer;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.KXVerticalProgressBar;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

/**
 * Handles every on-screen control through one onClick switch and receives BLE notifications as the
 * BluetoothService DataListener.
 */
public class PlayMovieActivity extends BaseFragmentActivity implements
        OnClickListener, DataListener {
    private ImageView fullscreenButton;
    private TextView titleView;
    private Bitmap thumbnail;
    private ImageView playPauseButton;
    private ImageView pauseIcon;
    private SeekBar seekBar;
    TextView playTimeView;
    TextView totalTimeView;
    private View topBar;
    private RelativeLayout bottomBar;
    /**
     * True while playback is meant to run: togglePlayPause reads and flips it, and onResume uses
     * it to decide whether the progress timer must be restarted.
     */
    private boolean started;
    private boolean isPaused;
    private static final String TAG = "PlayMovieActivity";
    private Mp4Info currentVideo = null;
    private int pendingSeek;
    private int seekValue = 0;
    /**
     * Tracks whether the top and bottom bars are shown; each tap on the video surface flips it.
     */
    private boolean controlsVisible = true;
    PlayMusicApplication app = null;
    /**
     * The timer and its task are both null when stopped; stopPlayback cancels and clears the pair
     * together, so a new pair is created only by startProgressTimer.
     */
    private Timer progressTimer = null;
    private TimerTask progressTask = null;
    private List<Mp4Info> playlist = null;
    /**
     * Index into playlist of the entry being played; the previous and next handlers wrap it around
     * both ends of the list.
     */
    private int playPosition;
    private int spare1 = 0;
    private int spare2 = 0;
    private int spare3 = 0;

    private BluetoothService deviceConnection;

    /**
     * Static, so it holds the view bound by the most recently created instance; bindViews assigns
     * it and onResume updates it.
     */
    public static KXVerticalProgressBar powerBar;
    BleHelper helper;

    private VideoPlayer videoPlayer;
    SurfaceView videoSurface;
    /**
     * Used by toggleFullscreen as the video's aspect ratio when sizing the surface.
     */
    int videoWidth,videoHeight;

    // ----------------------------------------------------------- Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are "listmp4" for the current video, "list4" for the playlist and
        // "listposition" for the start index (default 0); the handler checks the URL of
        // currentVideo, but playback plays playlist.get(playPosition), so the caller must pass
        // values that agree.
        currentVideo = (Mp4Info) getIntent().getSerializableExtra("listmp4");
        playlist = (List<Mp4Info>) getIntent().getSerializableExtra("list4");
        playPosition=getIntent().getIntExtra("listposition",0);
        setContentView(R.layout.play_movie_layout);
        helper = new BleHelper(this);
        app = (PlayMusicApplication) getApplication();
        deviceConnection = BluetoothService.getInstance();
        bindViews();
        // The player receives the seek bar as well as the surface so that it can move the bar
        // itself.
        videoPlayer=new VideoPlayer(videoSurface,seekBar,this);
        videoPlayer.setListener(new PlayerListener(this));

        // Playback is not started here: message 0 reaches the handler 200 ms later, after onCreate
        // has returned.
        handler.sendEmptyMessageDelayed(0,200);

    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Message 0 starts playback only when currentVideo has a URL. startPlayback then plays the
     * playlist entry at playPosition.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String mp4Path = null;
                    if (currentVideo != null) {
                        mp4Path = currentVideo.getUrl();
                    }
                    // With no URL the screen stays idle and only a log line is written; the timer
                    // and the device are not touched.
                    if (mp4Path == null) {
                        AppLogger.info(TAG, "没有数据可运行,播放");
                    } else {
                        startPlayback();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume so that BLE data comes to this screen while it is in
        // front.
        deviceConnection.setDataListener(this);
        // Sends nothing unless the device is connected.
        sendInitCommands();
        if (deviceConnection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            // Clearing the background removes the unconnected image before the signal level is
            // shown.
            powerBar.setBackgroundResource(0);
            powerBar.setProgress(deviceConnection.getSignalLevel());
            // These sleeps run on the main thread and space the two flag writes 100 ms apart,
            // blocking the UI for about 200 ms.
            try {
                Thread.sleep(100);
                sendData(DirectiveCommands.getInstance().setFlagACommand(1));
                Thread.sleep(100);
                sendData(DirectiveCommands.getInstance().setFlagBCommand(1));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            powerBar.setProgress(0);
            powerBar.setBackgroundResource(R.mipmap.unconnect_power);
        }
        // Notifications are enabled whether or not the device is connected.
        setTransmitting(true);

        // The timer is restarted only if playback had been started, because onPause cancelled it
        // when the video was playing.
        if (started) {
            startProgressTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video stops the timer here; a user pause has already stopped it in
        // togglePlayPause.
        if(videoPlayer.player!=null && videoPlayer.player.isPlaying()) {
            setTransmitting(false);
            stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        app.activityList.remove(this);
        // Records are uploaded only when some play time was counted; the static counters are then
        // reset so the next screen starts from zero.
        if (PlayMusicApplication.playDuration > 0) {
            // Runs before the player is released and reads currentVideo for the name, size and
            // duration.
            uploadPlayRecord();
            uploadUseRecords();
            uploadOrgasmRecords();
        }
        PlayMusicApplication.playDuration = 0;
        PlayMusicApplication.sessionStartMillis = 0;

        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // Cancels the timer and the visualizer; the video itself is released just above.
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the timer and visualizer before finishing, then lets the default back handling
        // run.
        stopPlayback();
        finish();
        super.onBackPressed();
    }

    // ----------------------------------------------------------- UI Setup
    private void bindViews() {
        videoSurface = (SurfaceView) findViewById(R.id.play_movie_surface);
        videoSurface.setOnClickListener(this);
        fullscreenButton = (ImageView) findViewById(R.id.play_full);
        fullscreenButton.setOnClickListener(this);
        findViewById(R.id.layPlayfull).setOnClickListener(this);
        pauseIcon = (ImageView) findViewById(R.id.play_movie_img_pause);
        pauseIcon.setOnClickListener(this);

        topBar = findViewById(R.id.play_movie_top_bar);
        findViewById(R.id.play_movie_lay_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.play_movie_tv_title);

        powerBar = (KXVerticalProgressBar) findViewById(R.id.playmovie_fell_power);
        findViewById(R.id.play_movie_power_lay).setOnClickListener(this);
        if (deviceConnection.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            powerBar.setBackgroundResource(R.mipmap.unconnect_power);
        } else {
            powerBar.setProgress(deviceConnection.getSignalLevel());
        }

        bottomBar = (RelativeLayout) findViewById(R.id.play_movie_lay_bottom_bar);
        playTimeView = (TextView) findViewById(R.id.play_movie_tv_play_time);
        totalTimeView = (TextView) findViewById(R.id.play_movie_tv_all_time);
        seekBar = (SeekBar) findViewById(R.id.play_movie_seekbar_play);
        seekBar.setOnSeekBarChangeListener(new ProgressChangeListener());
        findViewById(R.id.play_movie_img_pre).setOnClickListener(this);
        playPauseButton = (ImageView) findViewById(R.id.play_movie_img_pause_or_play);
        playPauseButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
        playPauseButton.setOnClickListener(this);
        findViewById(R.id.play_movie_img_next).setOnClickListener(this);

        // Names longer than 15 characters keep their first 15 and get "..."; for
        // "abcdefghijklmnopqrs.mp4" (23 characters) excess is 8, the title becomes
        // "abcdefghijklmno..." and the extension ".mp4" from the last dot is shown in
        // totalTimeView, while shorter names set totalTimeView to "".
        if (currentVideo != null) {
            String fileName = currentVideo.getDisplayName();
            String empty = "";
            if (fileName.length() > 15) {
                int excess = fileName.length() - 15;
                if (fileName.lastIndexOf(".") >= 0) {
                    empty = fileName.substring(fileName.lastIndexOf("."),
                            fileName.length());
                }
                fileName = fileName.substring(0, fileName.length() - excess) + "...";
            }
            titleView.setText(fileName);
            totalTimeView.setText(empty);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_movie_lay_back:
                // Hides the surface before finishing the screen.
                videoSurface.setVisibility(View.INVISIBLE);
                finish();
                break;
            case R.id.play_movie_surface:
                // Tapping the video shows or hides both control bars together.
                if (controlsVisible) {
                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    controlsVisible = false;
                } else {
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                }
                break;
            case R.id.play_movie_img_pause:
            case R.id.play_movie_img_pause_or_play:
                togglePlayPause();
                break;
            case R.id.play_movie_img_pre:
                 AppLogger.info(TAG, "marlo...上一首");
                playPreviousVideo2();
                break;
            case R.id.play_movie_img_next:
                 AppLogger.info(TAG, "marlo...下一首");
                playNextVideo2();
                break;
            case R.id.play_movie_power_lay:
                // Disconnects the device and opens LaunchActivity with "from" set to 2; this
                // screen is not finished.
                deviceConnection.disconnectDevice();
                Intent intent = new Intent(PlayMovieActivity.this, LaunchActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
                break;
            case R.id.play_full:
            case R.id.layPlayfull:
                toggleFullscreen();
                break;
            default:
                break;
        }
    }

    private void toggleFullscreen() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoSurface
                .getLayoutParams();
        // Only an orientation this screen requested as portrait takes the first branch; an
        // unspecified orientation falls to the else branch and switches to portrait.
        if ((getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
            AppLogger.info(TAG, "marlo 当前是竖屏，切换到横屏");
            // Height is fixed to AppConstants.sCounter1 and width follows the aspect ratio; for a
            // 1280x720 video and sCounter1 of 1080, width is 1280/720*1080 = 1920.
            lp.width = (int) ((float) videoWidth / videoHeight * AppConstants.sCounter1);
            lp.height = AppConstants.sCounter1;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreenButton.setBackgroundResource(R.mipmap.playmovie_min);
        } else {
            AppLogger.info(TAG, "marlo 当前是横屏，切换到竖屏");
            // Width is fixed to sCounter1 and height follows the aspect ratio; for 1280x720 and
            // sCounter1 of 1080 the height is 607, and if that exceeded sCounter2 the height would
            // be capped to it and the width scaled down to match.
            int width = AppConstants.sCounter1;
            int height = (int) ((float) videoHeight / videoWidth * AppConstants.sCounter1);
            if (height > AppConstants.sCounter2) {
                height = AppConstants.sCounter2;
                width = (int) ((float) videoWidth / videoHeight * height);
            }
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.CENTER;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenButton.setBackgroundResource(R.mipmap.playmovie_full);
        }

        // The new size is applied only after both branches have filled lp.
        videoSurface.setLayoutParams(lp);
         AppLogger.info(TAG, "marlo...videoSizeChanged()..竖屏.."
                + "mVideoWidth=" + videoWidth + " mVideoHeight=" + videoHeight
                + "  lp.width=" + lp.width + " lp.height=" + lp.height
                + " w=" + AppConstants.sCounter1 + " h=" + AppConstants.sCounter2);
    }

    /**
     * Extracts a frame from the video at the given path using
     * {@linkplain android.media.MediaMetadataRetriever#getFrameAtTime()}.
     */
    public Bitmap extractFrame(String url) {
        // Returns null when the source cannot be opened or no frame is read, since both exceptions
        // are caught and only printed.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The retriever is released in finally on success and on failure, and any error
                // from release is swallowed.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    // ----------------------------------------- OnScreen Controls ---------------------------------------
    private boolean sendData(byte[] data) {
        // Every device command goes to the FFF3 characteristic of the FFF0 service; the result
        // reports whether the write was accepted.
        return deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, data);
    }

    private void setTransmitting(boolean mEnabled) {
        // Turns notifications from the FFF4 characteristic on or off; those notifications reach
        // onData.
        deviceConnection.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF4_UUID, mEnabled);
    }

    /**
     * Sends a level command of 4 and then three block commands for indices 0, 1 and 2 with the
     * same remaining arguments, only while connected.
     */
    private void sendInitCommands() {
        if (deviceConnection.getConnectionState() == BluetoothService.STATE_CONNECTED) {
            deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().setLevelCommand(4));
            deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().buildBlockCommand(0, 20, 0, 1));
            deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().buildBlockCommand(1, 20, 0, 1));
            deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                    .getInstance().buildBlockCommand(2, 20, 0, 1));
        }
    }

    /**
     * Plays the playlist entry at playPosition, not currentVideo, then prepares the device and
     * starts the timer.
     */
    final void startPlayback() {
        started = true;
        videoPlayer.play(playlist.get(playPosition).getUrl());
        sendInitCommands();
        setTransmitting(true);
        startProgressTimer();
    }

    /**
     * Moves back one entry and wraps from the first to the last; with five entries, index 0
     * becomes 4.
     */
    private void playPreviousVideo2() {
        new ZeroRecordToUseRecord(PlayMovieActivity.this, 4, "").start();
        started = true;
        if (playPosition == 0) {
            playPosition = playlist.size() - 1;
        } else {
            playPosition = playPosition - 1;
        }
        currentVideo = playlist.get(playPosition);
         AppLogger.info(TAG, "marlo... playPreviousVideo()...position="
                + playPosition);
        // stopPlayback just below cancels only the timer and visualizer, so the new video keeps
        // playing while the timer is restarted.
        videoPlayer.play(playlist.get(playPosition).getUrl());
        stopPlayback();
        startProgressTimer();
        // The full display name is shown here, without the 15-character truncation used in
        // bindViews.
        titleView.setText(playlist.get(playPosition).getDisplayName());
        playPauseButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
        pauseIcon.setVisibility(View.GONE);
    }

    /**
     * Moves forward one entry and wraps from the last to the first; with five entries, index 4
     * becomes 0.
     */
    final void playNextVideo2() {
        new ZeroRecordToUseRecord(PlayMovieActivity.this, 4, "").start();
        started = true;
        if (playPosition == playlist.size() - 1) {
            playPosition = 0;
        } else {
            playPosition = playPosition + 1;
        }
        currentVideo = playlist.get(playPosition);
         AppLogger.info(TAG, "marlo... playNextVideo()...position=" + playPosition);
        // As in the previous handler, the video is started before the timer is reset.
        videoPlayer.play(playlist.get(playPosition).getUrl());
        stopPlayback();
        startProgressTimer();
        titleView.setText(playlist.get(playPosition).getDisplayName());
        playPauseButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
        pauseIcon.setVisibility(View.GONE);
    }

    /**
     * The branch follows started: a running video is paused, notifications are turned off and the
     * timer stops; otherwise the player resumes, notifications and the timer restart, and the
     * user-paused flag is cleared.
     */
    private void togglePlayPause() {
        boolean playing = started;
        if (playing) {
            new ZeroRecordToUseRecord(PlayMovieActivity.this, 4, "").start();
            videoPlayer.setUserPaused(true);
            videoPlayer.pause();

            setTransmitting(false);
            stopPlayback();
            playPauseButton.setBackground(getResources().getDrawable(R.mipmap.play_play));
            pauseIcon.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.start2();
            setTransmitting(true);
            startProgressTimer();
            videoPlayer.setUserPaused(false);
            playPauseButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            pauseIcon.setVisibility(View.GONE);
        }
        // Flipped after both branches so the next tap takes the opposite branch.
        started = !playing;
    }

    /**
     * Despite its name this leaves the video alone: it stops the visualizer and cancels the timer,
     * and the null checks make repeated calls harmless.
     */
    private void stopPlayback() {
        app.visualizer.stop();
        if (progressTask != null) {
            progressTask.cancel();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = null;
        progressTask = null;
    }

    private void startProgressTimer() {
        // Cancels any earlier timer first, so only one AudioSpectrumTask is ever scheduled by this
        // method.
        stopPlayback();
        app.visualizer.start();
        progressTimer = new Timer();
        progressTask = new AudioSpectrumTask(this);
        // Runs the task at once and then every 100 ms on the Timer's own background thread.
        progressTimer.schedule(progressTask, 0, 100);

    }

    /**
     * Maps the first visualizer value into 50 to 100 before sending it: -30 gives 30 and then 80,
     * 70 stays 70, and 250 is capped at 100.
     */
    void sendPowerLevel(int[] vis) {
        int average = Math.abs(vis[0]);
        if (average > 100) {
            average = 100;
        }
        if (average < 50) {
            average = average + 50;
        }
        deviceConnection.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands
                .getInstance().buildPresetCommand(average));
    }

    final void showDisconnectDialog() {
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the default dialog content.
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        builder.setCanceledOnTouchOutside(false);
        Window window = builder.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        DialogHorizontalView dialogView = (DialogHorizontalView) window
                .findViewById(R.id.connect_dialog_view);
        dialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left,
                R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle_ble);
        TextView textView = (TextView) window
                .findViewById(R.id.connect_dialog_text);
        textView.setText(R.string.hb_fragment_music_disconnect);
        Button btnCancel = (Button) window
                .findViewById(R.id.connect_dialog_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel clears the three dialog images before dismissing; confirm only dismisses.
                dialogView.setImageResource(0, 0, 0);
                builder.dismiss();
            }
        });
        Button btnCommit = (Button) window
                .findViewById(R.id.connect_dialog_commit);
        btnCommit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * 记录压力传感器数据到数据库
     */
    void saveSensorRecord(byte[] data) {
        // Each byte becomes a string such as "0xC8" and Integer.decode turns it back into its
        // unsigned value from 0 to 255; byte 0 is never read.
        String[] temp = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            temp[i] = "0x" + Integer.toHexString(data[i] & 0xFF);
            temp[i] = temp[i].toUpperCase();
        }
        UserSession session=UserSession.getInstance(this);
        // Device id 16 reads bytes 1 to 5 into a GZeroRecord, and the last of them above 127 has
        // 255 taken off, so 200 becomes -55.
        if (session.getDeviceId() == 16) {
            int pressure1 = Integer.decode(temp[1]);
            int pressure2 = Integer.decode(temp[2]);
            int s_pressure1 = Integer.decode(temp[3]);
            int s_pressure2 = Integer.decode(temp[4]);
            int gyro_motor_Num = Integer.decode(temp[5]);
            gyro_motor_Num = gyro_motor_Num > 127 ? gyro_motor_Num - 255
                    : gyro_motor_Num;
            GZeroRecord gzr = new GZeroRecord();
            gzr.setDeviceId(session.getDeviceId() + "");
            // Timestamps are stored in whole seconds.
            gzr.setStartDate((new Date()).getTime() / 1000);
            gzr.setPressure1(pressure1);
            gzr.setPressure2(pressure2);
            gzr.setS_pressure1(s_pressure1);
            gzr.setS_pressure2(s_pressure2);
            gzr.setGyro_motor_Num(gyro_motor_Num);
            gzr.setModeId("0");
            gzr.save();
        } else {
            // Other devices read bytes 1 to 4; gyroX, gyroY and gyroZ above 127 have 256 taken off
            // (200 becomes -56), while gyrosNum has 255 taken off.
            int gyroX = Integer.decode(temp[1]);
            int gyroY = Integer.decode(temp[2]);
            int gyroZ = Integer.decode(temp[3]);
            int gyrosNum = Integer.decode(temp[4]);
            ZeroRecord zr = new ZeroRecord();
            zr.setDeviceId(session.getDeviceId() + "");
            zr.setStartDate((new Date()).getTime() / 1000);
            if (gyroX > 127) {
                gyroX -= 255;
                gyroX -= 1;
            }
            zr.setGyroX(gyroX);
            zr.setGyroY(gyroY > 127 ? gyroY - 255 - 1 : gyroY);
            zr.setGyroZ(gyroZ > 127 ? gyroZ - 255 - 1 : gyroZ);
            zr.setGyrosNum(gyrosNum > 127 ? gyrosNum - 255 : gyrosNum);
            zr.setModeId("0");
            zr.save();
        }

    }

    private static final int MAX_LEVEL = 100;

    // ---------------------------------------------------- Action Listener
    class ProgressChangeListener implements OnSeekBarChangeListener {
        /**
         * Only the final thumb position is used, so progress changes during a drag cause no
         * seeking.
         */
        int lastProgress;


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks once, when the user lets go of the thumb, passing the bar's progress unchanged
            // to the player.
            int pos = seekBar.getProgress();
            videoPlayer.seekTo4(pos);
        }
    }



    /**
     * Formats as minutes and seconds and drops whole hours: 3,725,000 ms is 3725 s, minutes are
     * 125 / 60 = 2 and seconds are 5, giving "02:05".
     */
    public String formatTime(int millisec) {
        int second = millisec / 1000;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String str = String.format("%02d:%02d", mm % 60, ss);
        return str;
    }

    /**
     * Converts bytes to megabytes rounded half up to two places; 1,572,864 gives "1.5MB", because
     * doubleValue drops trailing zeros.
     */
    public String formatSize(int size) {
        double msize = size / 1024.0 / 1024;
        BigDecimal b = new BigDecimal(msize);

        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "MB";
    }

    // ---------------------------------- 云上传
    public void uploadPlayRecord() {
        Map<String, Object> param = new HashMap<>();
        param.put("device_type", UserSession.getInstance(this)
                .getDeviceId());
        // A start time of 0 means none was recorded, so the current time in seconds is sent
        // instead; otherwise the stored milliseconds are divided down to seconds.
        param.put("s_time", PlayMusicApplication.sessionStartMillis == 0 ? (int) (System
                .currentTimeMillis() / 1000) : PlayMusicApplication.sessionStartMillis / 1000);
        param.put("play_time", PlayMusicApplication.playDuration);
        param.put("video_name", currentVideo.getDisplayName());
        param.put("video_size", formatSize((int) currentVideo.getSize()));
        param.put("video_time", formatTime((int) currentVideo.getDuration()));
        param.put("video_md5", "");
        param.put("token", UserSession.getInstance(this)
                .getToken());
        Gson gson = new Gson();
        // With no network the record is not sent and is not kept for a later try.
        if (NetworkUtils.isNetworkAvailable(PlayMovieActivity.this)) {

            ApiClient.uploadPlay(
                    PlayMovieActivity.this,
                    gson.toJson(param).toString(),
                    new PlayUploadCallback(this));
        }
    }

    final void uploadUseRecords() {
        // Selects only rows with flag "0", and the callback receives these original rows after the
        // upload.
        List<UseRecord> useRecords = DataSupport.where("flag=?", "0").find(UseRecord.class);
        List<UseRecord> uploadRecords = null;
        List<PlaneUseRecord> planeUseRecords = null;
        int deviceType = UserSession.getInstance(this)
                .getDeviceId();
        // Device ids 14, 15, 16 and 17 send PlaneUseRecord entries whose use_time is end minus
        // start, so a row from 1000 to 1600 gives 600.
        if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17) {
            planeUseRecords = new ArrayList<>();
            for (UseRecord useRecord2 : useRecords) {
                PlaneUseRecord planeUserRecord = new PlaneUseRecord();

                planeUserRecord.setUse_time(useRecord2.getEnd_time()
                        - useRecord2.getStart_time());

                planeUserRecord.setCutin_times(useRecord2.getUse_times());
                planeUserRecord.setMode_id(useRecord2.getMode_id());
                planeUserRecord.setS_time(useRecord2.getStart_time());
                planeUserRecord.setE_time(useRecord2.getEnd_time());
                // Only device 16 sends its pressure count as g_times; the other ids in this group
                // send -1.
                if (deviceType == 16)
                    planeUserRecord.setG_times(useRecord2.getgPressureNum());
                else
                    planeUserRecord.setG_times(-1);
                planeUseRecords.add(planeUserRecord);
            }
            // Nothing is sent when no rows are waiting.
            if (planeUseRecords.size() == 0)
                return;
        } else {
            uploadRecords = new ArrayList<>();
            for (UseRecord useRecord2 : useRecords) {
                // Fresh objects carry only the fields to be sent, with mode_way always 0.
                UseRecord tempObj = new UseRecord();
                tempObj.setMode_type(useRecord2.getMode_type());
                tempObj.setMode_id(useRecord2.getMode_id());
                tempObj.setMode_name(useRecord2.getMode_name());
                tempObj.setMode_way(0);
                tempObj.setStart_time(useRecord2.getStart_time());
                tempObj.setEnd_time(useRecord2.getEnd_time());
                tempObj.setUse_times(useRecord2.getUse_times());
                uploadRecords.add(tempObj);
            }
            if (uploadRecords.size() == 0)
                return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("device_type", UserSession.getInstance(this)
                .getDeviceId());
        // device_type and device_id both carry the same session device id.
        param.put("device_id", UserSession.getInstance(this)
                .getDeviceId());
        if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17)
            param.put("userRecordList", planeUseRecords);
        else
            param.put("userRecordList", uploadRecords);
        param.put("token", UserSession.getInstance(this)
                .getToken());
        Gson gson = new Gson();
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The same device-id test picks the endpoint and callback to match the list type put
            // into the parameters above.
            if (deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17)
                ApiClient.uploadPlaneUseRecords(this, gson.toJson(param)
                        .toString(), new UseRecordCallback(this, useRecords));
            else
                ApiClient.uploadUseRecords(this, gson.toJson(param)
                        .toString(), new UseRecordRetryCallback(this, useRecords));
        }
    }

    /**
     * 上报高潮次数
     */
    final void uploadOrgasmRecords() {
        // Like the use records, only rows with flag "0" are read and the original rows are given
        // to the callback.
        List<OrgasmRecord> orgasmRecords = DataSupport.where("flag=?","0").find(OrgasmRecord.class);
        List<OrgasmRecord> uploadRecords = new ArrayList<>();
        for (OrgasmRecord orgasmRecord2 : orgasmRecords) {
            OrgasmRecord tempObj = new OrgasmRecord();
            tempObj.setMode_type(orgasmRecord2.getMode_type());
            tempObj.setMode_id(orgasmRecord2.getMode_id());
            tempObj.setOrgasm_date(orgasmRecord2.getOrgasm_date());
            tempObj.setOrgasm_times(orgasmRecord2.getOrgasm_times());
            uploadRecords.add(tempObj);
        }
        // Returns without a request when no rows are waiting.
        if (uploadRecords.size() == 0)
            return;
        Map<String, Object> param = new HashMap<>();
        param.put("device_type", UserSession.getInstance(this)
                .getDeviceId());
        param.put("device_id", UserSession.getInstance(this)
                .getDeviceId());
        param.put("orgasmRecordList", uploadRecords);
        param.put("token", UserSession.getInstance(this)
                .getToken());
        Gson gson = new Gson();
        // The upload is skipped when no network is available.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiClient.uploadOrgasmRecords(this, gson.toJson(param)
                    .toString(), new OrgasmRecordCallback(this, orgasmRecords));
        }
    }

    @Override
    public void onData(int data_type, int data, String value, byte[] valueByte) {
        // Passes the type, raw bytes and integer to VideoMessageRunnable on the main thread so
        // that it can touch views whatever thread the service calls from; the string value is not
        // passed on.
        runOnUiThread(new VideoMessageRunnable(this,data_type, valueByte,data));
    }




}
