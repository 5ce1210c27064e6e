/*
 * Drives a music player screen that sends playback requests to a player service as startService
 * intents, and listens to the service's broadcasts to keep title, artist, cover and listPosition
 * in step. Clicks update local flags (isPlaying, isPaused, firstPlay, playState, playMode), then
 * call playCurrent, playNext, playPrevious or seekTo. Each of these sends a MSG code with
 * listPosition and url. A Timer task runs every 100 ms between startProgressUpdates and
 * stopProgressUpdates. Bluetooth callbacks reset the screen on connection events and decode device
 * packets into stored records. onCreateView must run first: it binds views, scans songs, registers
 * the receiver, binds the service and applies the saved mode, and onDestroy undoes those steps.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.command.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.constants.AppConstants;
import com.galledex.hackbuteer.hackbuteer.bean.DeviceUseData;
import com.galledex.hackbuteer.hackbuteer.dao.DbTaskType;
import com.galledex.hackbuteer.hackbuteer.dao.ModeSyncTask;
import com.galledex.hackbuteer.hackbuteer.fell.activity.MusicListActivity;
import com.galledex.hackbuteer.hackbuteer.fell.entity.MusicInfo;
import com.galledex.hackbuteer.hackbuteer.fell.entity.VideoScanner;
import com.galledex.hackbuteer.hackbuteer.fell.service.PlayerService;
import com.galledex.hackbuteer.hackbuteer.fell.utils.ImageUtils;
import com.galledex.hackbuteer.hackbuteer.fell.views.CircleImageView;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.ToastUtil;
import com.galledex.lib.bluetooth.BluetoothCallback;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.view.dialogview.DialogHorizontalView;
import com.galledex.lib.view.dialogview.DialogVerticalView;
import com.galledex.lib.view.roundprogressbar.ProgressChangeListener;
import com.galledex.lib.view.roundprogressbar.RoundSeekBar;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays three callback roles: click listener for play/pause, next, previous, loop and more;
 * Bluetooth callback once onCreateView adds it to BluetoothSender; and listener for the round seek
 * bar's progress.
 */
public class HBMusicFragment extends BaseFragment implements View.OnClickListener, BluetoothCallback ,ProgressChangeListener{



    private ImageView playPauseButton;
    private Button nextButton;
    private Button previousButton;
    Button strengthenButton;
    Button decreaseButton;


    /**
     * Built in onCreateView from a MessageCallback holding this fragment; the Handler made there
     * uses the looper of the thread running onCreateView.
     */
    private Handler.Callback handlerCallback;

    Handler callbackHandler;
    /**
     * Non-null only between startProgressUpdates and stopProgressUpdates; stop cancels and nulls
     * both, so at most one schedule stays live.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    ImageView pausingImage;

    private boolean isActive;
    /**
     * Request code for MusicListActivity; onActivityResult ignores results with any other code.
     */
    private static final int REQUEST_PLAYLIST = 101;
    private View rootView;
    CircleImageView avatar;
    /**
     * Fallback cover handed to ImageUtils.loadCover, decoded once in bindViews.
     */
    private Bitmap defaultBitmap;
    /**
     * Spins the cover while playing. It is started on each move to playState "2" and cleared on
     * pause, connection reset and destroy; bindViews gives it a LinearInterpolator so the speed
     * stays even.
     */
    private Animation rotateAnimation;
    TextView titleView,artistView;

    private Button moreButton;
    private Button loopButton;

    /**
     * Written only by the SHUFFLE_ACTION broadcast, where shuffleOff is set to the opposite of
     * shuffleOn.
     */
    boolean shuffleOn,shuffleOff;
    int  repeatMode;
    SeekBar timeSeekBar;

    RoundSeekBar progressBar;

    TextView startTimeView,endTimeView;


    /**
     * Loop-button flags. The loop case tests repeatAll, then shuffleMode, then repeatCurrent, so
     * the first true flag decides the next mode; with the start state repeatAll=true, the first
     * click selects shuffle.
     */
    boolean repeatCurrent = false, shuffleMode = false;
    boolean repeatAll = true;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    /**
     * Mode code "1", "2" or "3", matched in setPlayMode to the repeat-all, repeat-one and shuffle
     * control broadcasts. onCreateView loads it from DeviceInfo. It is sent to MusicListActivity
     * as "model" and saved back to DeviceInfo on destroy and on connection reset.
     */
    private String playMode;
    /**
     * "2" while the screen shows playback, "1" while paused or reset; exchanged with
     * MusicListActivity under "play_state".
     */
    String playState = "1";

    AlertDialog dialog = null;

    boolean strengthenActive = false;

    boolean decreaseSelected = false;
    boolean decreaseMode = false;
    boolean strengthenMode = false;
    boolean strengthenSelected = false;

    /**
     * Filled by VideoScanner.scan in onCreateView and null before that; several handlers index it
     * with listPosition after checking only for an empty list.
     */
    List<MusicInfo> musicList = null;
    /**
     * Index of the current song; playNext and playPrevious wrap it around the ends, and onStop
     * saves it to preferences.
     */
    int listPosition = 0;
    /**
     * Last playback position from a MUSIC_CURRENT broadcast, -1 when the extra is absent.
     */
    int currentTime;
    /**
     * Recreated at the start of each onClick and used only by the pause and resume paths.
     */
    Intent controlIntent;
    /**
     * Private "musicData" preferences holding listPosition across stops.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Click handlers set isPlaying and isPaused as an opposite pair. Both are false only before
     * the first play, and onResume uses that to re-arm firstPlay.
     */
    boolean isPlaying;
    boolean isPaused;
    /**
     * Read once from the application in onCreateView; gates the device start commands sent on
     * play.
     */
    boolean bluetoothConnected;
    /**
     * onStateChanged updates these for descriptor values 0, 1 and 7 only: wasStopped becomes true
     * after 0 and false after 1 or 7.
     */
    int lastMessage = -1;
    boolean wasStopped = true;


    private PlayerReceiver playerReceiver;
    private IntentFilter receiverFilter;



    /**
     * Set when MusicListActivity returns play_state "2". onResume consumes it to clear firstPlay,
     * so the next play/pause click pauses instead of starting over through playCurrent.
     */
    private boolean restorePending = false;

    /**
     * Bound with BIND_AUTO_CREATE in onCreateView and released by unbindService in onDestroy.
     */
    private PlayerServiceConnection serviceConnection;

    PlayMusicApplication app;

    int stateCode;

    /**
     * Reassigned by whichever connection dialog was shown last.
     */
    DialogHorizontalView horizontalDialogView;

    private DialogVerticalView verticalDialogView;



    /**
     * Registered in registerPlayerReceiver and unregistered in onDestroy; it reads and writes the
     * fragment's fields directly through the held reference.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        final HBMusicFragment fragment;

        public PlayerReceiver(HBMusicFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The service's current index arrives in "current". listPosition takes it as given,
            // and title, artist and cover are refreshed only when it is zero or more.
            if (action.equals("com.music.action.UPDATE_ACTION")) {
                fragment.listPosition = intent.getIntExtra("current", -1);
                if (fragment.listPosition >= 0) {
                    MusicInfo music = fragment.musicList.get(fragment.listPosition);
                    updateCover(music);


                    fragment.titleView.setText(fragment.musicList.get(fragment.listPosition).getTitle());
                    fragment.artistView.setText(fragment.musicList.get(fragment.listPosition).getArtist());
                }

            } else if (action.equals("com.music.action.MUSIC_CURRENT")) {
                // Stores the position, then starts a new CurrentTimeRunnable thread for each
                // broadcast; no thread starts for a missing or empty list.
                fragment.currentTime = intent.getIntExtra("currentTime", -1);

                if (fragment.musicList == null || fragment.musicList.size() == 0) {
                    return;
                }

                Thread runnable =  new Thread(new CurrentTimeRunnable(this));
                runnable.start();


            } else if (action.equals("com.music.action.MUSIC_DURATION")) {
                // duration broadcasts need no handling here

            } else if (action.equals("com.music.action.UPDATE_ACTION")) {
                if (fragment.listPosition >= 0) {
                    fragment.titleView.setText(fragment.musicList.get(fragment.listPosition).getTitle());
                    fragment.artistView.setText(fragment.musicList.get(fragment.listPosition).getArtist());
                    updateCover(fragment.musicList.get(fragment.listPosition));

                }

                if (fragment.listPosition == 0) {
                    fragment.isPaused = true;
                }



            } else if (action.equals("com.music.action.REPEAT_ACTION")) {
                switch (fragment.repeatMode) {
                    default:
                        break;
                }

            } else if (action.equals("com.music.action.SHUFFLE_ACTION")) {
                // shuffleState defaults to false when the extra is absent.
                fragment.shuffleOn = intent.getBooleanExtra("shuffleState", false);
                if (fragment.shuffleOn) {
                    fragment.shuffleOff = false;
                } else {
                    fragment.shuffleOff = true;
                }
            }


        }
    }


    Handler mainHandler = new Handler();
    private Visualizer visualizer = null;
    private int[] levels = new int[100];
    private int visualizerBands = 12;



    public HBMusicFragment() {
        super();

    }



    Handler hideHandler = new Handler();



    private boolean firstPlay = true;


    /**
     * Loads the song's cover from its cover path, with defaultBitmap passed as the fallback, and
     * shows it only while the list has entries.
     */
    private void updateCover(MusicInfo music) {
        Bitmap bitmap = ImageUtils.loadCover(getActivity(), music.getCoverPath(), defaultBitmap);
        if (musicList.size() > 0) {
            avatar.setImageBitmap(bitmap);
        }
    }






    /**
     * Applies a stored mode code at start-up. It redraws the loop button, sets the flags and
     * broadcasts the matching CTL_ACTION so the player follows. Codes other than "1", "2" and "3"
     * change nothing. The code must not be null, since equals is called on it.
     */
    private void setPlayMode(String modle) {
        if (modle.equals("1")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_all);
            loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loopButton.setText(R.string.hb_fragment_music_loop);
            repeatCurrent = false;
            repeatAll = true;
            sendRepeatAllControl();
        } else if (modle.equals("2")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_current);
            loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loopButton.setText(R.string.hb_fragment_music_repeat);
            shuffleMode = false;
            repeatCurrent = true;
            sendRepeatOneControl();
        } else if (modle.equals("3")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_shuffle);
            loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            loopButton.setText(R.string.hb_fragment_music_shuffle);
            shuffleMode = true;
            repeatAll = false;
            sendShuffleControl();
        }
    }




    private boolean unusedFlag = true;


    /**
     * Decodes a device packet (bytes 1-4 as signed gyro x, y, z and sum) and stores it.
     */
    private void recordDeviceData(byte[] record) {

        // Each byte becomes an unsigned hex string such as "0xFE"; the & 0xFF drops Java's sign
        // extension, so Integer.decode reads values 0..255. The record needs at least five bytes,
        // since indexes 1 to 4 are read.
        String[] eightRecord = new String[record.length];
        for (int i = 0; i < record.length; i++) {
            eightRecord[i] = "0x" + Integer.toHexString(record[i] & 0xFF);
            eightRecord[i] = eightRecord[i].toUpperCase();
        }
        int gyro_x = Integer.decode(eightRecord[1]);
        int gyro_y = Integer.decode(eightRecord[2]);
        int gyro_z = Integer.decode(eightRecord[3]);
        int gyro_sum = Integer.decode(eightRecord[4]);

        DeviceUseData data = new DeviceUseData();
        data.deviceId = DeviceInfo.getInstance(getActivity()).getDeviceId();
        data.modeId = "0";

        // Values above 127 are folded to negative: subtracting 0xff and then 1 takes 256 off, so
        // 0xFE (254) becomes -2 and 0x80 (128) becomes -128.
        if (gyro_x > 127) {
            gyro_x -= 0xff;
            gyro_x -= 1;
        }
        data.gyrox = gyro_x;

        if (gyro_y > 127) {
            gyro_y -= 0xff;
            gyro_y -= 1;
        }
        data.gyroy = gyro_y;

        if (gyro_z > 127) {
            gyro_z -= 0xff;
            gyro_z -= 1;
        }
        data.gyroz = gyro_z;

        if (gyro_sum > 127) {
            gyro_sum -= 0xff;
        }
        data.gyrosum = gyro_sum;
        data.status = 0;
        data.charge = 0;
        data.modeType = 2;

        // Timestamp in whole seconds since the epoch.
        data.date = new Date().getTime() / 1000;
        // Hands the record to DbManager as a RECORD_DEVICE_DATA task; the storing is done by that
        // task, not here.
        DbManager.getInstance().execute(DbTaskType.RECORD_DEVICE_DATA, null, 101, data);
    }

    /**
     * Sends the strength built from the first value, adjusted by the strengthen/decrease flags.
     */
    final void sendStrength(int[] bytes, boolean hasStrengthen, boolean hasDecrease) {

        // Only the first value's magnitude is used. The flags count only while strengthenActive is
        // on, and only onActivityResult turns it on. Then the value is capped at 100 and raised by
        // 50 when below 50. Examples: -30 with hasStrengthen gives 90; 10 with no flags gives 60;
        // 80 with hasStrengthen gives 140, capped to 100; 30 with hasDecrease gives -10, raised to
        // 40.
        int strength = Math.abs(bytes[0]);
        if (strengthenActive) {
            if (hasStrengthen) {
                strength += 60;
            }
            if (hasDecrease) {
                strength -= 40;
            }

        }
        if (strength > 100) {
            strength = 100;
        }
        if (strength < 50) {
            strength += 50;
        }
        BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                CommandBuilder.getInstance().buildStrength(strength));
    }

    /**
     * Format millisecond to String
     */
    static String formatTime(Long durationOfMillis) {
        // Whole seconds are split into minutes and seconds, each padded to two digits: 125000 ms
        // gives 125 s, then 2 min 5 s, so "02:05". Milliseconds under a second are dropped.
        int time = durationOfMillis.intValue();

        int seconds = time / 1000;
        int minutes = 0;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        return appendZore(minutes) + ":" + appendZore(seconds);
    }

    /**
     * Same steps as the Long overload for an int count of milliseconds; 9000 gives "00:09".
     */
    static String formatTime(int time) {
        int seconds = time / 1000;
        int minutes = 0;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        return appendZore(minutes) + ":" + appendZore(seconds);
    }

    /**
     * Prefixes one 0 below 10, so 7 becomes "07" and 42 stays "42".
     */
    private static String appendZore(int val) {
        String result = "";
        if (val < 10)
            result += "0";
        result += val;
        return result;

    }


    /**
     * Register receiver for the player service broadcasts
     */
    private void registerPlayerReceiver() {

        // Called once from onCreateView; onDestroy unregisters the receiver held in
        // playerReceiver. The filter covers the five actions the receiver tests.
        playerReceiver = new PlayerReceiver(this);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.music.action.UPDATE_ACTION");
        receiverFilter.addAction("com.music.action.MUSIC_CURRENT");
        receiverFilter.addAction("com.music.action.MUSIC_DURATION");
        receiverFilter.addAction("com.music.action.REPEAT_ACTION");
        receiverFilter.addAction("com.music.action.SHUFFLE_ACTION");
        getActivity().registerReceiver(playerReceiver, receiverFilter);

    }



    /**
     * Must run after rootView is inflated and before setPlayMode, which uses loopButton.
     * Strengthen and decrease get their own ToggleClickListener instead of this fragment and both
     * start unselected.
     */
    private void bindViews() {

        playPauseButton = (ImageView) rootView.findViewById(R.id.btn_play_pause);
        playPauseButton.setOnClickListener(this);
        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        previousButton = (Button) rootView.findViewById(R.id.btn_previous);
        previousButton.setOnClickListener(this);

        strengthenButton = (Button) rootView.findViewById(R.id.strengthen);
        strengthenButton.setOnClickListener(new ToggleClickListener(this));
        strengthenButton.setSelected(false);
        decreaseButton = (Button) rootView.findViewById(R.id.decrease);
        decreaseButton.setOnClickListener(new ToggleClickListener(this));
        decreaseButton.setSelected(false);



        avatar = (CircleImageView) rootView.findViewById(R.id.avatar);
        defaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ysh_music_moren_bg);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.hb_fragment_music_animation);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        artistView = (TextView) rootView.findViewById(R.id.tv_artist);


        pausingImage = (ImageView) rootView.findViewById(R.id.hb_fragment_music_pusing_image);

        progressBar = (RoundSeekBar) rootView.findViewById(R.id.progressBar);
        // Progress changes reach onProgressChanged, which passes them to the service through
        // seekTo.
        progressBar.setProgressChangeListener(this);
        startTimeView = (TextView) rootView.findViewById(R.id.text_starttime);
        endTimeView = (TextView) rootView.findViewById(R.id.text_endtime);

        timeSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar_time);
        timeSeekBar.setOnSeekBarChangeListener(new SeekListener(this));

        loopButton = (Button) rootView.findViewById(R.id.loop);
        loopButton.setOnClickListener(this);
        moreButton = (Button) rootView.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);
    }


    /**
     * show() comes before the window's setContentView so that the custom horizontal layout
     * replaces the content AlertDialog sets up when shown; the views looked up afterwards come
     * from that layout. Touching outside does not close it, and the cancel and commit listeners
     * receive both the fragment and the dialog.
     */
    final void showDisconnectDialog() {
        AlertDialog disconnectDialog = new AlertDialog.Builder(getActivity()).create();
        disconnectDialog.show();
        disconnectDialog.setCanceledOnTouchOutside(false);
        Window window = disconnectDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        horizontalDialogView = (DialogHorizontalView) window.findViewById(R.id.connect_dialog_view);
        horizontalDialogView.setImageResource(R.mipmap.connect_diaolg_music_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle);
        TextView text = (TextView) window.findViewById(R.id.connect_dialog_text);
        text.setText(R.string.hb_fragment_music_disconnect);
        Button cancel = (Button) window.findViewById(R.id.connect_dialog_cancel);
        cancel.setOnClickListener(new DisconnectCancelListener(this, disconnectDialog));
        Button commit = (Button) window.findViewById(R.id.connect_dialog_commit);
        commit.setOnClickListener(new DisconnectConfirmListener(this, disconnectDialog));
    }

    /**
     * Same layout and setup as showDisconnectDialog; it differs only in its message string and in
     * the listener classes wired to cancel and commit.
     */
    final void showUnconnectDialog() {
        AlertDialog unconnectDialog = new AlertDialog.Builder(getActivity()).create();
        unconnectDialog.show();
        unconnectDialog.setCanceledOnTouchOutside(false);
        Window unconnectWindow = unconnectDialog.getWindow();
        unconnectWindow.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        horizontalDialogView = (DialogHorizontalView) unconnectWindow.findViewById(R.id.connect_dialog_view);
        horizontalDialogView.setImageResource(R.mipmap.connect_diaolg_music_left, R.mipmap.connect_diaolg_right, R.mipmap.connect_diaolg_music_middle);
        TextView unconnectText = (TextView) unconnectWindow.findViewById(R.id.connect_dialog_text);
        unconnectText.setText(R.string.hb_fragment_music_unconnect);
        Button unconnectCancel = (Button) unconnectWindow.findViewById(R.id.connect_dialog_cancel);
        unconnectCancel.setOnClickListener(new UnconnectCancelListener(this, unconnectDialog));
        Button unconnectCommit = (Button) unconnectWindow.findViewById(R.id.connect_dialog_commit);
        unconnectCommit.setOnClickListener(new UnconnectConfirmListener(this, unconnectDialog));
    }


    /**
     * Stops the application's musicPlayer first, then cancels the task and timer and drops both
     * references. With no timer running, only the player is stopped, because both are
     * null-checked; musicPlayer itself must exist.
     */
    private void stopProgressUpdates() {
        app.musicPlayer.stop();
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }


    /**
     * stopProgressUpdates runs first, so any earlier timer is cancelled before a new one is made
     * and only one ProgressTimerTask runs; that stop also stops musicPlayer, which is then started
     * again. The task runs at once and then every 100 ms.
     */
    private void startProgressUpdates() {

        stopProgressUpdates();
        app.musicPlayer.start();
        timer = new Timer();
        timerTask = new ProgressTimerTask(this);
        timer.schedule(timerTask, 0, 100);
    }


    /**
     * Sends MSG 7 to the player service with the current song's url, listPosition and the
     * requested progress; musicList must be non-empty with listPosition inside it.
     */
    public void seekTo(int currentTime) {
        MusicInfo music = musicList.get(listPosition);
        Intent seekIntent = new Intent();
        seekIntent.setAction("com.fw.media.MUSIC_SERVICE");
        seekIntent.putExtra("url", music.getUrl());
        seekIntent.putExtra("listPosition", listPosition);
        seekIntent.putExtra("progress", currentTime);
        seekIntent.putExtra("MSG", 7);
        seekIntent.setPackage(getActivity().getPackageName());
        getActivity().startService(seekIntent);
    }

    @Override
    public void onConnectionChanged(boolean isConnected, int descriptorValue) {
        if (!isConnected && descriptorValue != 1) {
            if (descriptorValue != 1) {
                stopProgressUpdates();
            }
        } else {
            Intent initIntent = new Intent();
            initIntent.setAction("com.fw.media.MUSIC_SERVICE");
            initIntent.putExtra("MSG", 2);
            initIntent.putExtra("url", musicList.size() > 0 ? musicList.get(listPosition).getUrl() : "");
            if (getActivity() != null) {
                initIntent.setPackage(getActivity().getPackageName());
                getActivity().startService(initIntent);
            }

            // The timer is stopped only if the screen was playing, before playState is reset to
            // "1" below.
            if (playState.equals("2")) {
                stopProgressUpdates();
            }
            isPlaying = false;
            strengthenActive = false;
            avatar.clearAnimation();
            isPaused = true;
            pausingImage.setVisibility(View.VISIBLE);
            playState = "1";

            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                    CommandBuilder.getInstance().buildModeOff(0));
            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                    CommandBuilder.getInstance().buildModeOff(1));
            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                    CommandBuilder.getInstance().buildModeOff(2));
            // Cancels the TimeoutRunnable posted in onCreateView if it has not run yet.
            mainHandler.removeCallbacks(timeoutTask);
            new ModeSyncTask(getActivity()).start();
            DeviceInfo.getInstance(getActivity()).setPlayMode(playMode);
        }
    }


    @Override
    public void onStateChanged(int descriptorValue, BluetoothGattCharacteristic characteristic) {
        if (descriptorValue == 0) {
            wasStopped = true;
            lastMessage = descriptorValue;

        }
        if (descriptorValue == 1) {
            wasStopped = false;
            lastMessage = descriptorValue;

        }
        if (descriptorValue == 7) {
            wasStopped = false;
            lastMessage = descriptorValue;

        }

        switch (descriptorValue) {
            case 3:
                if (characteristic != null) {
                    byte[] send = characteristic.getValue();
                    if (send[0] == 2) {
                        recordDeviceData(send);
                    }
                }
                break;
            case 4: {
                // map the unsigned byte onto the progress range 25..88
                String value = "0x" + Integer.toHexString(characteristic.getValue()[0] & 0xff);
                // Examples: a byte of 100 gives 100*63/100 = 63, shown as 88; a byte of 50 gives
                // 31 after integer division, shown as 56. The result is written both to
                // HBFeelControlFragment's static bar and to the application's stateHolder.
                int result = (Integer.decode(value) * 63 / 100);
                HBFeelControlFragment.feelProgressBar.setProgress(result + 25);
                PlayMusicApplication.stateHolder.progress = result + 25;
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onProgressChanged(RoundSeekBar progressBar, int progress) {
        if (musicList.size() == 0) {
            ToastUtil.shortToast(getActivity(), R.string.activity_music_list_none);
            return;
        }
        seekTo(progress);

        playState = "2";
        avatar.startAnimation(rotateAnimation);
        pausingImage.setVisibility(View.GONE);
        isPlaying = true;
        isPaused = false;
    }

    /**
     * Advances listPosition and wraps past the end: with 5 songs, position 4 becomes 5, fails the
     * check and is reset to 0. Both branches refresh cover, title and artist, then send MSG 6 with
     * the new index and url. The list must be non-empty; onClick checks this before calling.
     */
    public void playNext() {
        listPosition++;
        if (listPosition <= musicList.size() - 1) {
            MusicInfo music = musicList.get(listPosition);
            updateCover(music);
            titleView.setText(music.getTitle());
            artistView.setText(music.getArtist());
            Intent nextIntent = new Intent();
            nextIntent.setAction("com.fw.media.MUSIC_SERVICE");
            nextIntent.putExtra("listPosition", listPosition);
            nextIntent.putExtra("url", music.getUrl());
            nextIntent.putExtra("MSG", 6);
            nextIntent.setPackage(getActivity().getPackageName());
            getActivity().startService(nextIntent);

        } else {
            listPosition = 0;
            MusicInfo music = musicList.get(listPosition);
            updateCover(music);
            titleView.setText(music.getTitle());
            artistView.setText(music.getArtist());
            Intent nextIntent = new Intent();
            nextIntent.setAction("com.fw.media.MUSIC_SERVICE");
            nextIntent.putExtra("listPosition", listPosition);
            nextIntent.putExtra("url", music.getUrl());
            nextIntent.putExtra("MSG", 6);
            nextIntent.setPackage(getActivity().getPackageName());
            getActivity().startService(nextIntent);

        }

    }

    /**
     * Mirror of playNext using MSG 5: position 0 becomes -1 and wraps to size - 1, which is 4 for
     * 5 songs.
     */
    public void playPrevious() {
        listPosition--;
        if (listPosition >= 0) {
            MusicInfo music = musicList.get(listPosition);
            updateCover(music);
            titleView.setText(music.getTitle());
            artistView.setText(music.getArtist());
            Intent prevIntent = new Intent();
            prevIntent.setAction("com.fw.media.MUSIC_SERVICE");
            prevIntent.putExtra("listPosition", listPosition);
            prevIntent.putExtra("url", music.getUrl());
            prevIntent.putExtra("MSG", 5);
            prevIntent.setPackage(getActivity().getPackageName());
            getActivity().startService(prevIntent);

        } else {
            listPosition = musicList.size() - 1;
            MusicInfo music = musicList.get(listPosition);
            updateCover(music);
            titleView.setText(music.getTitle());
            artistView.setText(music.getArtist());
            Intent prevIntent = new Intent();
            prevIntent.setAction("com.fw.media.MUSIC_SERVICE");
            prevIntent.putExtra("listPosition", listPosition);
            prevIntent.putExtra("url", music.getUrl());
            prevIntent.putExtra("MSG", 5);
            prevIntent.setPackage(getActivity().getPackageName());
            getActivity().startService(prevIntent);

        }
    }

    /**
     * Starts the song at listPosition with MSG 1; unlike playNext and playPrevious, it updates
     * title and artist but not the cover.
     */
    public void playCurrent() {
        MusicInfo music = musicList.get(listPosition);
        titleView.setText(music.getTitle());
        artistView.setText(music.getArtist());

        Intent prevIntent = new Intent();
        prevIntent.setAction("com.fw.media.MUSIC_SERVICE");
        prevIntent.putExtra("listPosition", listPosition);
        prevIntent.putExtra("url", music.getUrl());
        prevIntent.putExtra("MSG", 1);
        prevIntent.setPackage(getActivity().getPackageName());
        getActivity().startService(prevIntent);
    }


    //shuffle
    public void sendShuffleControl() {
        // Mode changes go out as broadcasts on CTL_ACTION with a control code, not as startService
        // requests with a MSG code.
        Intent i = new Intent("com.music.action.CTL_ACTION");
        i.putExtra("control", 4);
        getActivity().sendBroadcast(i);
    }

    //one
    public void sendRepeatOneControl() {
        Intent i = new Intent("com.music.action.CTL_ACTION");
        i.putExtra("control", 1);
        getActivity().sendBroadcast(i);
    }

    //all
    public void sendRepeatAllControl() {
        Intent i = new Intent("com.music.action.CTL_ACTION");
        i.putExtra("control", 3);
        getActivity().sendBroadcast(i);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PLAYLIST) {
            if (data == null) {
                return;
            }
            playMode = data.getStringExtra("modle_");
            if (playMode.equals("1")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_all);
                loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                loopButton.setText(R.string.hb_fragment_music_loop);
                repeatCurrent = false;
                repeatAll = true;
                playMode = "1";
            } else if (playMode.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_current);
                loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                loopButton.setText(R.string.hb_fragment_music_repeat);
                shuffleMode = false;
                repeatCurrent = true;
                playMode = "2";
            } else if (playMode.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_shuffle);
                loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                loopButton.setText(R.string.hb_fragment_music_shuffle);
                shuffleMode = true;
                repeatAll = false;
                playMode = "3";
            }
            playState = data.getStringExtra("play_state");
            listPosition = data.getIntExtra("listPosition", -1);

            // When playing, strengthenActive turns on and restorePending is set; onResume runs
            // after this callback and uses restorePending to clear firstPlay.
            if (playState.equals("2")) {
                startProgressUpdates();
                avatar.startAnimation(rotateAnimation);
                pausingImage.setVisibility(View.GONE);
                isPlaying = true;
                strengthenActive = true;
                isPaused = false;
                restorePending = true;
            } else if (playState.equals("1")) {
                avatar.clearAnimation();
                pausingImage.setVisibility(View.VISIBLE);
                isPlaying = false;
                isPaused = true;
            }
        }

    }


    @Override
    public void onClick(View view) {

        controlIntent = new Intent();

        if (!isActive) {

        }
        switch (view.getId()) {

            case R.id.btn_play_pause:
                if (musicList.size() == 0) {
                    ToastUtil.shortToast(getActivity(), R.string.activity_music_list_none);
                    return;
                }
                if (musicList.size() > 0) {

                    // First play goes through playCurrent (MSG 1) rather than a resume request.
                    // The device start sequence (simple command 4, then buildCommand with first
                    // arguments 0, 1 and 2) is sent only when connected.
                    if (firstPlay) {
                        isPlaying = true;
                        isPaused = false;
                        playCurrent();
                        firstPlay = false;

                        avatar.startAnimation(rotateAnimation);
                        playState = "2";
                        pausingImage.setVisibility(View.GONE);
                        if (bluetoothConnected) {
                            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                    CommandBuilder.getInstance().buildSimple(4));
                            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                    CommandBuilder.getInstance().buildCommand(0, 20, 0, 1));
                            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                    CommandBuilder.getInstance().buildCommand(1, 20, 0, 1));
                            BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                    CommandBuilder.getInstance().buildCommand(2, 20, 0, 1));
                        }
                        startProgressUpdates();

                    } else {
                        // Pause path: MSG 2 to the service, paused UI, timer stopped. If neither
                        // isPlaying nor isPaused is set, the click does nothing.
                        if (isPlaying) {
                            controlIntent.setAction("com.fw.media.MUSIC_SERVICE");
                            controlIntent.putExtra("MSG", 2);
                            controlIntent.setPackage(getActivity().getPackageName());
                            getActivity().startService(controlIntent);
                            isPlaying = false;
                            isPaused = true;
                            avatar.clearAnimation();
                            playState = "1";
                            pausingImage.setVisibility(View.VISIBLE);
                            stopProgressUpdates();


                        } else if (isPaused) {
                            // Resume path: MSG 4 to the service, then the same device sequence as
                            // first play and a fresh timer.
                            controlIntent.setAction("com.fw.media.MUSIC_SERVICE");
                            controlIntent.putExtra("MSG", 4);
                            controlIntent.setPackage(getActivity().getPackageName());
                            getActivity().startService(controlIntent);
                            isPaused = false;
                            isPlaying = true;
                            avatar.startAnimation(rotateAnimation);
                            playState = "2";
                            pausingImage.setVisibility(View.GONE);
                            if (bluetoothConnected) {

                                BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                        CommandBuilder.getInstance().buildSimple(4));
                                BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                        CommandBuilder.getInstance().buildCommand(0, 20, 0, 1));
                                BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                        CommandBuilder.getInstance().buildCommand(1, 20, 0, 1));
                                BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                                        CommandBuilder.getInstance().buildCommand(2, 20, 0, 1));
                            }
                            startProgressUpdates();
                        }
                    }
                }
                break;

            case R.id.btn_previous:
                if (musicList.size() == 0) {
                    ToastUtil.shortToast(getActivity(), R.string.activity_music_list_none);
                    return;
                }
                // Skipping before any play counts as the first play when connected. The device
                // sequence is sent once and firstPlay is cleared, so a later play/pause click
                // pauses rather than calling playCurrent. Without a connection, firstPlay stays
                // set.
                if (firstPlay && bluetoothConnected) {
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildSimple(4));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(0, 20, 0, 1));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(1, 20, 0, 1));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(2, 20, 0, 1));
                    firstPlay = false;
                }
                avatar.startAnimation(rotateAnimation);
                pausingImage.setVisibility(View.GONE);
                isPlaying = true;
                isPaused = false;
                playPrevious();
                // The timer restarts after playPrevious has queued the new song.
                startProgressUpdates();
                playState = "2";

                break;
            case R.id.btn_next:
                if (musicList.size() == 0) {
                    ToastUtil.shortToast(getActivity(), R.string.activity_music_list_none);
                    return;
                }
                if (firstPlay && bluetoothConnected) {
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildSimple(4));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(0, 20, 0, 1));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(1, 20, 0, 1));
                    BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                            CommandBuilder.getInstance().buildCommand(2, 20, 0, 1));
                    firstPlay = false;
                }
                avatar.startAnimation(rotateAnimation);
                pausingImage.setVisibility(View.GONE);
                isPlaying = true;
                isPaused = false;
                playNext();
                startProgressUpdates();

                playState = "2";
                break;

            case R.id.loop:
                // Cycles repeat-all → shuffle → repeat-one → repeat-all. Each step shows a toast
                // and broadcasts the new control, and playMode follows as "3", "2", "1".
                if (repeatAll) {
                    Drawable drawableShuffle = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_shuffle);
                    loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableShuffle, null, null);
                    loopButton.setText(R.string.hb_fragment_music_shuffle);
                    shuffleMode = true;
                    repeatAll = false;
                    sendShuffleControl();
                    playMode = "3";
                    Toast.makeText(getActivity(), R.string.activity_music_list_model_shuffle, Toast.LENGTH_SHORT).show();
                } else if (shuffleMode) {
                    Drawable drawableRepeat = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_current);
                    loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableRepeat, null, null);
                    loopButton.setText(R.string.hb_fragment_music_repeat);
                    shuffleMode = false;
                    repeatCurrent = true;
                    Toast.makeText(getActivity(), R.string.activity_music_list_model_one, Toast.LENGTH_SHORT).show();
                    playMode = "2";
                    sendRepeatOneControl();
                } else if (repeatCurrent) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_appwidget91_playmode_repeat_all);
                    loopButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    loopButton.setText(R.string.hb_fragment_music_loop);
                    repeatCurrent = false;
                    repeatAll = true;
                    Toast.makeText(getActivity(), R.string.hb_fragment_music_loop_all, Toast.LENGTH_SHORT).show();
                    playMode = "1";
                    sendRepeatAllControl();
                }
                break;
            // Strengthen and decrease exclude each other: choosing one clears the other's button,
            // mode and selected flags, and a second click on the same button deselects it.
            // Strengthen also opens a vertical dialog on each click.
            case R.id.strengthen: {
                decreaseButton.setSelected(false);
                decreaseMode = false;
                decreaseSelected = false;
                if (!strengthenSelected) {
                    strengthenButton.setSelected(true);
                    strengthenMode = true;
                    strengthenSelected = true;
                } else {
                    strengthenButton.setSelected(false);
                    strengthenMode = false;
                    strengthenSelected = false;
                }
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.connect_hackbuteer_vertical_diaolg);

                verticalDialogView = (DialogVerticalView) window.findViewById(R.id.connect_dialog_vertical_view);
                verticalDialogView.setImageResource(R.mipmap.connect_diaolg_vertical_left, R.mipmap.connect_diaolg_vertical_right, R.mipmap.connect_diaolg_vertical_middle);
                break;
            }
            case R.id.decrease:

                strengthenButton.setSelected(false);
                strengthenMode = false;
                strengthenSelected = false;
                if (!decreaseSelected) {
                    decreaseButton.setSelected(true);
                    decreaseMode = true;
                    decreaseSelected = true;
                } else {
                    decreaseButton.setSelected(false);
                    decreaseMode = false;
                    decreaseSelected = false;
                }
                break;
            case R.id.btn_more:
                // Opens the playlist with the current index, the mode (as "model") and the play
                // state; the answer arrives in onActivityResult under REQUEST_PLAYLIST.
                Intent intentLoadMusic = new Intent(getActivity(), MusicListActivity.class);
                intentLoadMusic.putExtra("listPosition", listPosition);
                intentLoadMusic.putExtra("model", playMode);
                intentLoadMusic.putExtra("play_state", playState);
                intentLoadMusic.setAction(Intent.ACTION_VIEW);
                startActivityForResult(intentLoadMusic, REQUEST_PLAYLIST);
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.music, container, false);
        app = (PlayMusicApplication) getActivity().getApplication();
        playMode = DeviceInfo.getInstance(getActivity()).getPlayMode();

        bindViews();
        musicList = VideoScanner.scan(getActivity());
        prefs = getActivity().getSharedPreferences("musicData",
                getActivity().MODE_PRIVATE);
        prefsEditor = prefs.edit();

        handlerCallback = new MessageCallback(this);
        callbackHandler  = new Handler(handlerCallback);
        registerPlayerReceiver();

        Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
        serviceConnection = new PlayerServiceConnection(this);
        getActivity().bindService(serviceIntent, serviceConnection, getActivity().BIND_AUTO_CREATE);

        BluetoothSender.getInstance(getActivity()).addCallback(this);
        // Connection state is read once here; onConnectionChanged does not update this flag.
        bluetoothConnected = app.isBluetoothConnected();
        // The TimeoutRunnable fires 10 s later unless a connection event or onDestroy removes it
        // first.
        mainHandler.postDelayed(timeoutTask, 10000);
        setPlayMode(playMode);

        return rootView;
    }




    /**
     * Created during field initialisation, so it exists before onCreateView posts it.
     */
    Runnable timeoutTask = new TimeoutRunnable(this);

    /**
     * Undoes onCreateView: unbinds the service, sends MSG 2, returns the UI to the paused look,
     * turns device modes 0 to 2 off, unregisters the receiver, drops the pending timeout and saves
     * playMode. The timer is stopped only when the application has a musicPlayer, since
     * stopProgressUpdates calls it directly.
     */
    @Override
    public void onDestroy() {


        getActivity().unbindService(serviceConnection);

        avatar.clearAnimation();
        Intent remController = new Intent();
        remController.setAction("com.fw.media.MUSIC_SERVICE");
        remController.putExtra("MSG", 2);
        remController.setPackage(getActivity().getPackageName());
        getActivity().startService(remController);

        playState = "1";
        pausingImage.setVisibility(View.VISIBLE);
        strengthenActive = false;
        BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                CommandBuilder.getInstance().buildModeOff(0));
        BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                CommandBuilder.getInstance().buildModeOff(1));
        BluetoothSender.getInstance(getActivity()).send(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID,
                CommandBuilder.getInstance().buildModeOff(2));
        getActivity().unregisterReceiver(playerReceiver);
        mainHandler.removeCallbacks(timeoutTask);

        DeviceInfo.getInstance(getActivity()).setPlayMode(playMode);

        if (app.musicPlayer != null) {
            stopProgressUpdates();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * show current Music info
     */
    @Override
    public void onResume() {

        isActive = false;
        if (musicList.size() != 0) {
            titleView.setText(musicList.get(listPosition).getTitle());
            artistView.setText(musicList.get(listPosition).getArtist());
            updateCover(musicList.get(listPosition));
            if (prefs.getInt("listPosition", 0) < musicList.size()) {
                musicList.get(prefs.getInt("listPosition", 0)).setPlaying(true);
            }

        }


        if (restorePending) {
            firstPlay = false;
            restorePending = false;
        } else if (!isPlaying && !isPaused) {
            firstPlay = true;
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        // commit writes synchronously, so the index is stored before the fragment stops; onResume
        // reads it back.
        prefsEditor.putInt("listPosition", listPosition);
        prefsEditor.commit();
        super.onStop();
    }

}
