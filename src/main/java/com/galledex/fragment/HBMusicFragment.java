/*
 * Plays the songs listed by Mp3Dao and drives a connected Bluetooth LE device from the same
 * screen. Taps flow through onClick into playFirst2, playNext2, playPrevious or the pause and
 * resume branches; these share currentIndex, isPlaying, isFirstPlay and playMode, and call the
 * shared MusicPlayer singleton. While playing, a repeating timer task handed this fragment runs at
 * a period chosen by the add and subtract buttons, and sendStrength turns a spectrum value into an
 * intensity command. Incoming BLE data is posted to the UI thread. When the fragment is switched
 * away, playback and the device are stopped and stored use and orgasm records are uploaded as Gson
 * JSON.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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

import com.galledex.activity.MusicListActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.beans.Mp3Info;
import com.galledex.beans.PlaneUseRecord;
import com.galledex.databese.Mp3Dao;
import com.galledex.db.GZeroRecord;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.db.ZeroRecord;
import com.galledex.db.ZeroRecordToUseRecord;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.service.PlayerService;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ArtworkLoader;
import com.galledex.utils.BleHelper;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.MusicPlayer;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.galledex.views.CircleImageView;
import com.galledex.views.DialogHorizontalView;
import com.galledex.views.DialogVerticalView;
import com.galledex.views.RoundSeekBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

public class HBMusicFragment extends BaseFragment implements View.OnClickListener, BluetoothService.DataListener,
        RoundSeekBar.ProgressChangeListener {

    public static final int FRAGMENT_ID = 32;
    private final static String LOG_TAG = "HBMusicFragment";
    /**
     * Timer periods in milliseconds for the repeating spectrum task: 300 for plain playback, 100
     * while the add button is selected, and 500 while the subtract button is selected.
     */
    private final int NORMAL_INTERVAL = 300;
    private final int FAST_INTERVAL = 100;
    private final int SLOW_INTERVAL = 500;
    /**
     * The mode button cycles 1 to 2 to 3 and back to 1, and onDestroy saves the chosen mode
     * through UserSession so that bindViews can restore it.
     */
    private static final int MODE_REPEAT_CURRENT = 1; // 当前单曲循环
    private static final int MODE_SHUFFLE = 2; // 随机循环
    private static final int MODE_REPEAT_ALL = 3; // 顺序循环
    /**
     * While true, the first tap on play, previous or next starts song 0 through playFirst2. It is
     * cleared there, or when the song list returns with playback running.
     */
    private boolean isFirstPlay = true;
    /**
     * Index into musicList. playNext2 wraps it to 0 past the end, and playPrevious wraps it to the
     * last index below 0.
     */
    private int currentIndex = 0;
    private int playMode = MODE_REPEAT_ALL;
    private boolean hasDeviceLink = false;
    private boolean hasUnlinkPrompt = false;
    private boolean hasSyncPending = false;

    private UserSession preferences;
    private List<Mp3Info> musicList;
    DialogHorizontalView horizontalDialogView;
    private DialogVerticalView verticalDialogView;
    private Animation avatarAnimation;
    PlayMusicApplication app;

    private Button playModeButton;
    Button subtractButton;
    Button addButton;
    private Button listButton;
    private TextView titleView;
    private TextView artistView;
    private Button previousButton;
    private Button nextButton;
    private ImageView playIcon; // control play / pause button
    private CircleImageView avatarView;
    private Bitmap defaultArtwork;

    private TextView totalTimeView;
    TextView currentTimeView;
    /**
     * The fragment's own view of playback state. It is flipped in onClick, set in playFirst2 and
     * onProgressChanged, and cleared in pausePlayback. sendStrength writes to the device only
     * while it is true.
     */
    private boolean isPlaying;
    /**
     * Timer and task are created together in startProgressTimer and nulled together in
     * stopProgressTimer. startProgressTimer stops any previous pair first, so at most one
     * repeating task is scheduled at a time.
     */
    private Timer progressTimer = null;
    private TimerTask progressTask = null;
    RoundSeekBar progressDial;
    SeekBar seekBar;

    DataListener dataListener;

    BluetoothService bleClient;
    BleHelper bleHelper;
    Dialog loadingDialog;
    MusicPlayer audioPlayer;

    // 重连设备时的发送状态标志
    int sendState;
    /**
     * Registered in onCreate for the duration and current-position actions and unregistered in
     * onDestroy. The two calls must stay paired, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private final MusicServiceReceiver serviceReceiver = new MusicServiceReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singletons and the song list are fetched once per fragment instance, so songs added
        // later are not seen until the fragment is created again.
        app = PlayMusicApplication.getInstance();
        preferences = UserSession.getInstance(getActivity());
        bleClient = BluetoothService.getInstance();
        bleHelper = new BleHelper(getActivity());
        musicList = Mp3Dao.getMp3Infos(getActivity());
        audioPlayer = MusicPlayer.getInstance();
        // One filter carries both PlayerService actions, so a single receiver handles duration and
        // current-position broadcasts.
        IntentFilter serviceFilter = new IntentFilter(PlayerService.ACTION_MUSIC_DURATION);
        serviceFilter.addAction(PlayerService.ACTION_MUSIC_CURRENT);
        getActivity().registerReceiver(serviceReceiver, serviceFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        bindViews(view);
        return view;
    }

    // 恢复该activity的时候调用此处
    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on every resume so that BLE data is delivered back to this fragment's
        // onData.
        bleClient.setDataListener(this);
        if (bleClient.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            // When connected, the two flag commands are each written with value 1 and followed by
            // a 50 ms sleep. This spaces the writes apart and delays the rest of onResume,
            // including the player listener setup, by about 100 ms.
            sendRaw(DirectiveCommands.getInstance().setFlagACommand(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            sendRaw(DirectiveCommands.getInstance().setFlagBCommand(1));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 设置播放器回调
		audioPlayer.setListener(new MusicProgressListener(this));
	}

    // activity失去焦点的时候调用此处
    @Override
    public void onPause() {
        // Pauses only when the player reports it is playing. pausePlayback also stops the
        // rotation, the timer and the isPlaying flag, but leaves BLE notifications on.
        super.onPause();
        if (audioPlayer.isPlaying()) {
            pausePlayback();
        }
    }


    // 停止播放、马达并上传记录
    @Override
    public void onFragmentChange2(boolean isChange, int statue) {
        // Stops things in a fixed order: the views and player are paused, the three stop commands
        // are written, and the timer is cancelled again, which is harmless after pausePlayback.
        // Then the player is stopped. Record conversion runs only when the player's paused flag is
        // set, and the uploads follow, so records converted here can be included if the thread
        // finishes first.
        pausePlayback();
        stopMotor();
        stopProgressTimer();
        audioPlayer.stop();
        if (audioPlayer.paused){
            //停止 存储使用记录
            new ZeroRecordToUseRecord(getActivity(), 2, "").start();
        }
        uploadUseRecords();
        uploadOrgasmRecords();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used by the list button. data is null when the list closes
        // without setting a result, and then nothing changes.
        if (requestCode == 101 && data != null) {
            // The extra key spelled "currentPosoition" must match the key the list activity writes
            // and the one put in the list button handler.
            int position = data.getIntExtra("currentPosoition", 0);
            // The list gives -1 when its song was paused there; the tab then keeps its own song.
            if (position >= 0) {
                currentIndex = position;
            }
            // A missing mode extra falls back to single-song repeat. applyPlayMode then updates
            // the button to match.
            playMode = data.getIntExtra("mode", MODE_REPEAT_CURRENT);
            applyPlayMode(playMode);
            // Playback is not started here; when the list reports it playing, only the views,
            // timer and notifications are synced to that state. When it reports not playing, the
            // views are left as they were.
            isPlaying = data.getBooleanExtra("play", false);
            if (isPlaying) {
                isFirstPlay = false;
                // Precondition: currentIndex must lie inside this fragment's musicList, which was
                // loaded once in onCreate, or get throws IndexOutOfBoundsException.
                Mp3Info current = musicList.get(currentIndex);
                showTrack(current);
                startProgressTimer(NORMAL_INTERVAL);
                setNotifyEnabled(true);
            }
        }
    }

    // activity销毁的时候调用此处
    @Override
    public void onDestroy() {
        // Unregisters the receiver, resets the cover and play icon, and saves the play mode before
        // teardown. The timer is stopped only when the application's visualizer exists, since
        // stopProgressTimer dereferences it.
        getActivity().unregisterReceiver(serviceReceiver);
        avatarView.clearAnimation();
        playIcon.setVisibility(View.VISIBLE);
        UserSession.getInstance(getActivity()).setPlayMode(playMode);
        // 停止音频流动画频谱
        if (app.visualizer != null)
            stopProgressTimer();
        super.onDestroy();
    }
    // 更改播放模式
    private void applyPlayMode(int mode) {
        // Each case sets the icon, label and playMode for one mode. Any other value matches no
        // case, so the button keeps its old look, while the caller's earlier assignment to
        // playMode stands.
        Drawable leftDrawable;

        // 设置播放模式图标
        switch(mode) {
            case MODE_REPEAT_CURRENT:
                leftDrawable = getResources().getDrawable(
                        R.mipmap.img_appwidget91_playmode_repeat_current);
                // The drawable goes into the second argument of the call, the top slot, so the
                // icon sits above the label.
                playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                playModeButton.setText(R.string.hb_fragment_music_repeat);
                playMode = MODE_REPEAT_CURRENT;
                break;

            case MODE_SHUFFLE:
                leftDrawable = getResources().getDrawable(
                        R.mipmap.img_appwidget91_playmode_shuffle);
                playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                playModeButton.setText(R.string.hb_fragment_music_shuffle);
                playMode = MODE_SHUFFLE;
                break;

            case MODE_REPEAT_ALL:
                leftDrawable = getResources().getDrawable(
                        R.mipmap.img_appwidget91_playmode_repeat_all);
                playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                playModeButton.setText(R.string.hb_fragment_music_loop);
                playMode = MODE_REPEAT_ALL;
                break;

        }
    }
    // activity开始的时候调用此处
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Must run before any method that touches the view fields. It relies on musicList having been
     * loaded in onCreate and ends by restoring the saved play mode.
     */
    private void bindViews(View view) {
        // 上一首
        previousButton = (Button) view.findViewById(R.id.btn_previous);
        // Each button is given this fragment as its click listener, and onClick tells them apart
        // by view id.
        previousButton.setOnClickListener(this);

        // 播放暂停控制
        playIcon = (ImageView) view.findViewById(R.id.hb_fragment_music_iv_player);
        playIcon.setOnClickListener(this);

        // 下一首
        nextButton = (Button) view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        // 歌曲封面
        avatarView = (CircleImageView) view.findViewById(R.id.fragment_music_iv_avatar);
        avatarView.setOnClickListener(this);

        // 设置歌曲封面默认logo
        defaultArtwork = BitmapFactory.decodeResource(getResources(), R.mipmap.ysh_music_moren_bg);

        // 设置歌曲封面不停旋转
        avatarAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.hb_fragment_music_animation);
        // The linear interpolator keeps the cover's rotation at a constant speed instead of easing
        // in and out on each cycle.
        LinearInterpolator lin = new LinearInterpolator();
        avatarAnimation.setInterpolator(lin);

        // 标题、演唱者
        titleView = (TextView) view.findViewById(R.id.tv_title);
        artistView = (TextView) view.findViewById(R.id.tv_artist);

        // 进度拨盘
        progressDial = (RoundSeekBar) view.findViewById(R.id.progressBar);
        // Dial movements arrive in onProgressChanged, which restarts playback at the chosen
        // progress through the service.
        progressDial.setProgressChangeListener(this);

        //当前时间
        currentTimeView = (TextView) view.findViewById(R.id.tvCurrentTime);

        //总时间
        totalTimeView = (TextView) view.findViewById(R.id.tvAllTime);

        //进度条
        seekBar = (SeekBar) view.findViewById(R.id.seekbar_time);
        // The maximum is a fixed constant rather than the current track's duration. The change
        // listener is handed this fragment.
        seekBar.setMax(232393);
        seekBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this));

        // 播放模式
        playModeButton = (Button) view.findViewById(R.id.btnPlayMode);
        playModeButton.setOnClickListener(this);

        // 加按钮
        addButton = (Button) view.findViewById(R.id.btnAdd);
        // Both rate buttons start unselected. Their selected state is the toggle that picks the
        // timer period in onClick.
        addButton.setSelected(false);
        addButton.setOnClickListener(this);

        // 减按钮
        subtractButton = (Button) view.findViewById(R.id.btnSubtract);
        subtractButton.setSelected(false);
        subtractButton.setOnClickListener(this);

        // 菜单按钮
        listButton = (Button) view.findViewById(R.id.btnList);
        listButton.setOnClickListener(this);

        // 读取默认播放第一首歌曲
        if (musicList.size() != 0) {
            Mp3Info mp3Info = musicList.get(currentIndex);
            Bitmap curBitmap = ArtworkLoader.getArtwork(getActivity(),
                    mp3Info.getAlbumId(), defaultArtwork);
            avatarView.setImageBitmap(curBitmap);
            titleView.setText(mp3Info.getTitle());
            artistView.setText(mp3Info.getArtist());
        }

        // Restores the mode saved by onDestroy through UserSession.
        playMode = UserSession.getInstance(getActivity()).getPlayMode();
        applyPlayMode(playMode);
    }

    //开启震动马达
    final void startMotor() {
        // Writes a level command with value 4 and then a block command for each of the indexes 0,
        // 1 and 2 with the same remaining arguments. The writes are issued back to back. The 50 ms
        // sleep delays only the notification enable that follows.
        AppLogger.info(LOG_TAG, "mira...startBLEMotor()");
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                DirectiveCommands.getInstance().setLevelCommand(4));

        byte[] midCommand = DirectiveCommands.getInstance().buildBlockCommand(0, 20, 0, 1);
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, midCommand);

        byte[] rightCommand = DirectiveCommands.getInstance().buildBlockCommand(1, 20, 0, 1);
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, rightCommand);

        byte[] leftCommand = DirectiveCommands.getInstance().buildBlockCommand(2, 20, 0, 1);
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, leftCommand);

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setNotifyEnabled(true);
    }

    // 停止震动马达
    private void stopMotor() {
        // Writes the brightness command for indexes 0, 1 and 2. No other device state is changed
        // here.
        AppLogger.info(LOG_TAG, "mira...stopBLEMotor()");
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(0));
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(1));
        bleClient.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                DirectiveCommands.getInstance().setBrightnessCommand(2));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The play icon, cover and dial ids share one play and pause toggle.
            case R.id.hb_fragment_music_iv_player: // 底部音乐播放暂停
            case R.id.fragment_music_iv_avatar:
            case R.id.progressBar:
                AppLogger.info(LOG_TAG, "播放暂停");
                if (musicList.size() == 0) {
                    ShowToast.showToast(getActivity(),R.string.activity_music_list_none);
                    break;
                }

                // On the first tap, playFirst2 sets isPlaying to true itself. The break skips the
                // flip at the end of this case, which would otherwise turn it back to false.
                if(isFirstPlay){
                    playFirst2();
                    break;
                } else if(isPlaying) {
                    // Pause path: stops the rotation, shows the play icon, pauses the player and
                    // timer, turns off notifications, and starts record conversion with argument
                    // 2.
                    avatarView.clearAnimation();
                    playIcon.setVisibility(View.VISIBLE);
                    audioPlayer.pause();
                    stopProgressTimer();
                    setNotifyEnabled(false);
                    //停止 存储使用记录
                    new ZeroRecordToUseRecord(getActivity(), 2, "").start();

                } else {
                    // Resume path: restarts the rotation and the timer at the normal period. The
                    // device start commands are written only when it is connected.
                    avatarView.startAnimation(avatarAnimation);
                    playIcon.setVisibility(View.GONE);
                    audioPlayer.resume();
                    startProgressTimer(NORMAL_INTERVAL);
                    if (bleClient.getConnectionState() ==
                            BluetoothProfile.STATE_CONNECTED) {
                        startMotor();
                    }
                    setNotifyEnabled(true);
                }
                // Flips the state after either branch, so isPlaying matches what the branch just
                // did.
                isPlaying = !isPlaying;

                break;

            case R.id.btn_previous: // 上一首
                if (musicList.size() == 0) {
                    ShowToast.showToast(getActivity(),R.string.activity_music_list_none);
                    break;
                }

                //上一首与随机播放在首次播放无效，首次播放后有效
                if(isFirstPlay){
                    // Before the first play, previous also starts song 0 instead of stepping back.
                    playFirst2();
                } else {
                    playPrevious();
                }
                break;

            case R.id.btn_next: // 下一首
                if (musicList.size() == 0) {
                    ShowToast.showToast(getActivity(),R.string.activity_music_list_none);
                    break;
                }
                if(isFirstPlay){
                    playFirst2();
                } else {
                    playNext2();
                }
                break;

            // Cycles 1 to 2 to 3 to 1. The icons and labels repeat those in applyPlayMode, so a
            // change to one must be made in both.
            case R.id.btnPlayMode: // 循环模式
                Drawable leftDrawable;
                switch(playMode) {
                    case MODE_REPEAT_CURRENT: // 1 -> 2 随机播放
                        leftDrawable = getResources().getDrawable(
                                R.mipmap.img_appwidget91_playmode_shuffle);
                        playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                        playModeButton.setText(R.string.hb_fragment_music_shuffle);

                        playMode = MODE_SHUFFLE;
                        break;

                    case MODE_SHUFFLE: // 2 -> 3 列表循环
                        leftDrawable = getResources().getDrawable(
                                R.mipmap.img_appwidget91_playmode_repeat_all);
                        playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                        playModeButton.setText(R.string.hb_fragment_music_loop);

                        playMode = MODE_REPEAT_ALL;
                        break;

                    case MODE_REPEAT_ALL: // 3 -> 1 单曲循环
                        leftDrawable = getResources().getDrawable(
                                R.mipmap.img_appwidget91_playmode_repeat_current);
                        playModeButton.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
                        playModeButton.setText(R.string.hb_fragment_music_repeat);

                        playMode = MODE_REPEAT_CURRENT;
                        break;

                }
                break;

            // When disconnected, this shows the search dialog, sets sendState to 1 and asks for a
            // reconnect to the stored address, leaving both button selections unchanged. When
            // connected, it clears subtract and toggles add: selected gives the 100 ms period,
            // unselected gives 300 ms. The timer is restarted even while playback is paused.
            case R.id.btnAdd: // 加button更改震动频率
                // 设备未连接，显示dialog
                if (bleClient.getConnectionState() !=
                        BluetoothProfile.STATE_CONNECTED) {
                    showSearchDialog();
                    sendState = 1;
                    bleClient.reConnectDevice(preferences.getDeviceAddress());
                } else {
                    subtractButton.setSelected(false);
                    if (addButton.isSelected()) {
                        addButton.setSelected(false);
                        stopProgressTimer();
                        startProgressTimer(NORMAL_INTERVAL);
                    } else {
                        addButton.setSelected(true);
                        stopProgressTimer();
                        startProgressTimer(FAST_INTERVAL);
                    }
                }
                break;

            // Mirrors the add handler. Selecting subtract clears add and gives the 500 ms period,
            // and deselecting it returns to 300 ms.
            case R.id.btnSubtract:
                // 设备未连接，显示dialog
                if (bleClient.getConnectionState() !=
                        BluetoothProfile.STATE_CONNECTED) {
                    showSearchDialog();
                    sendState = 1;
                    bleClient.reConnectDevice(preferences.getDeviceAddress());
                } else {
                    addButton.setSelected(false);
                    if (subtractButton.isSelected()) {
                        subtractButton.setSelected(false);
                        stopProgressTimer();
                        startProgressTimer(NORMAL_INTERVAL);
                    } else {
                        subtractButton.setSelected(true);
                        stopProgressTimer();
                        startProgressTimer(SLOW_INTERVAL);
                    }
                }
                break;

            // Sends the current index, the player's real playing state and the mode. The result
            // returns to onActivityResult under request code 101.
            case R.id.btnList: // 歌曲列表
                Intent intent = new Intent(getActivity(), MusicListActivity.class);
                intent.putExtra("currentPosoition", currentIndex);
                intent.putExtra("play", audioPlayer.isPlaying());
                intent.putExtra("mode", playMode);
                intent.setAction(Intent.ACTION_VIEW);
                startActivityForResult(intent, 101);
                break;
        }
    }
    // 播放下一首
    final void playNext2() {
        // Enables notifications and starts record conversion before switching songs. It leaves
        // isPlaying and the spectrum timer as they are.
        AppLogger.info(LOG_TAG, "mira... playNext()");
        setNotifyEnabled(true);
        //停止 存储使用记录
        new ZeroRecordToUseRecord(getActivity(), 2, "").start();
        switch (playMode) {
            // In shuffle, nextInt picks from 0 to size-1 and may repeat the current song. It
            // throws IllegalArgumentException on an empty list, so callers check the size first.
            case MODE_SHUFFLE:
                currentIndex = new Random().nextInt(musicList.size());
                break;
            // Single-song repeat matches no case, so currentIndex is unchanged and the same song
            // starts again.
            case MODE_REPEAT_ALL:
                currentIndex++;
                break;
        }

        // Wraps past the end. For example, with 5 songs, index 4 becomes 5 and then 0. The check
        // also bounds a shuffle result, which is already in range.
        if (currentIndex >= musicList.size()) {
            currentIndex = 0;
        }
        Log.e("播放位置","================"+currentIndex);
        Mp3Info current = musicList.get(currentIndex);
        showTrack(current);
        audioPlayer.play(current.getUrl());

        if (bleClient.getConnectionState() ==
                BluetoothProfile.STATE_CONNECTED) {
            startMotor();
        }
    }

    // 播放上一首
    private void playPrevious() {
        // Ignores playMode and always steps back one song.
        AppLogger.info(LOG_TAG, "mira... playPre()");
        setNotifyEnabled(true);
        //停止 存储使用记录
        new ZeroRecordToUseRecord(getActivity(), 2, "").start();
        currentIndex--;
        // For example, with 5 songs, index 0 becomes -1 and wraps to 4.
        if (currentIndex < 0) {
            currentIndex = musicList.size() - 1;
        }

        Mp3Info current = musicList.get(currentIndex);
        showTrack(current);
        audioPlayer.play(current.getUrl());
        if (bleClient.getConnectionState() ==
                BluetoothProfile.STATE_CONNECTED) {
            startMotor();
        }
    }

    // 播放第一首
    private void playFirst2() {
        AppLogger.info(LOG_TAG, "mira... playFirst()");
        // The guard makes repeated calls do nothing. currentIndex is reset to 0 even if the list
        // had returned another position while not playing.
        if(isFirstPlay){
            isFirstPlay = false;
            isPlaying = true;
            currentIndex = 0;

            Mp3Info current = musicList.get(currentIndex);
            showTrack(current);
            audioPlayer.play(current.getUrl());
            if (bleClient.getConnectionState() ==
                    BluetoothProfile.STATE_CONNECTED) {
                startMotor();
            }
            startProgressTimer(NORMAL_INTERVAL);
        }
    }

    // 展示当前播放集合信息
    private void showTrack(Mp3Info current) {
        // Updates only the views, starting the rotation and hiding the play icon. Playback itself
        // is started by the caller. The current time is reset to 00:00, and the total comes from
        // the stored duration.
        AppLogger.info(LOG_TAG, "mira... showArtwork()");

        // 设置专辑封面
        Bitmap curBitmap = ArtworkLoader.getArtwork(getActivity(),
                current.getAlbumId(), defaultArtwork);
        avatarView.setImageBitmap(curBitmap);

        // 设置歌曲名、艺术家
        titleView.setText(current.getTitle());
        artistView.setText(current.getArtist());

        //开始实现动画播放
        avatarView.startAnimation(avatarAnimation);
        playIcon.setVisibility(View.GONE);

        // The long duration is autoboxed into the Long that formatDuration takes.
        long curDuration = current.getDuration();
        AppLogger.info(LOG_TAG, "mira..showArtwork()...duration="+curDuration);

        // 设置歌曲当前时间
        currentTimeView.setText(""+formatTime(0));

        // 设置歌曲总时长
        totalTimeView.setText(""+formatDuration(curDuration));

    }
    // 进度拨盘改变对应进度条播放时间
    @Override
    public void onProgressChanged(RoundSeekBar roundSeekBar, int progress) {
        // Restarts playback at the dial's progress through the service. isPlaying is set to true,
        // but isFirstPlay and the timer are left as they are.
        if (musicList.size() == 0) {
            ShowToast.showToast(getActivity(),R.string.activity_music_list_none);
            return;
        }
        sendPlayIntent(progress);
        avatarView.startAnimation(avatarAnimation);
        playIcon.setVisibility(View.GONE);
        isPlaying = true;
    }



    public void sendPlayIntent(int progress){
        // Precondition: musicList is not empty and currentIndex is in range. onProgressChanged
        // checks the size before calling.
        Mp3Info current = musicList.get(currentIndex);

        Intent intent = new Intent();
        intent.setAction("com.fw.media.MUSIC_SERVICE");
        intent.putExtra("url", current.getUrl());
        intent.putExtra("listPosition", currentIndex);
        intent.putExtra("progress", progress);
        intent.putExtra("MSG", 7);
        // Setting the package limits the service intent to this app. startService requires an
        // explicit target on newer Android versions.
        intent.setPackage(getActivity().getPackageName());
        getActivity().startService(intent);
    }
    // 搜索设备Dialog
    private void showSearchDialog() {
        // Kept in loadingDialog so other code can dismiss it later. Touching outside the dialog
        // does not close it.
        loadingDialog = DialogUtils.createLoadingDialog(
                getActivity(), R.string.plugin_launch_search_hint);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void showDisconnectDialog() {
        final AlertDialog horizontalDialog
                = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView, so the custom layout replaces the content the
        // AlertDialog installs when it is shown.
        horizontalDialog.show();
        horizontalDialog.setCanceledOnTouchOutside(false);
        Window window = horizontalDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        horizontalDialogView = (DialogHorizontalView) window
                .findViewById(R.id.connect_dialog_view);
        horizontalDialogView.setImageResource(R.mipmap.connect_diaolg_music_left,
                R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle);
        TextView dialogText = (TextView) window
                .findViewById(R.id.connect_dialog_text);
        dialogText.setText(R.string.hb_fragment_music_disconnect);

        Button dialogCancelButton = (Button) window.findViewById(
                R.id.connect_dialog_cancel);
        // Both button handlers receive this fragment and the dialog so they can act on both.
        dialogCancelButton
                .setOnClickListener(new MusicDialogCancelListener(this, horizontalDialog));
        Button dialogCommitButton = (Button) window
                .findViewById(R.id.connect_dialog_commit);
        dialogCommitButton
                .setOnClickListener(new MusicLaunchFromListener(this, horizontalDialog));
    }

    /**
     * Uses the same layout and images as showDisconnectDialog but a different message and a
     * different pair of button handlers.
     */
    private void showConnectDialog() {
        final AlertDialog horizontalDialog
                = new AlertDialog.Builder(getActivity()).create();
        horizontalDialog.show();
        horizontalDialog.setCanceledOnTouchOutside(false);
        Window window = horizontalDialog.getWindow();
        window.setContentView(R.layout.connect_hackbuteer_horizontal_diaolg);
        horizontalDialogView = (DialogHorizontalView) window
                .findViewById(R.id.connect_dialog_view);
        horizontalDialogView.setImageResource(R.mipmap.connect_diaolg_music_left,
                R.mipmap.connect_diaolg_right,
                R.mipmap.connect_diaolg_music_middle);
        TextView dialogText = (TextView) window
                .findViewById(R.id.connect_dialog_text);
        dialogText.setText(R.string.hb_fragment_music_unconnect);

        Button dialogCancelButton = (Button) window.findViewById(
                R.id.connect_dialog_cancel);
        dialogCancelButton
                .setOnClickListener(new MusicDialogDismissListener(this, horizontalDialog));
        Button dialogCommitButton = (Button) window
                .findViewById(R.id.connect_dialog_commit);
        dialogCommitButton
                .setOnClickListener(new MusicLaunchGuardedListener(this, horizontalDialog));
    }

    // 暂停播放
    public void pausePlayback() {
        // Unlike the pause branch in onClick, this leaves BLE notifications on and starts no
        // record conversion.
        avatarView.clearAnimation();
        playIcon.setVisibility(View.VISIBLE);
        audioPlayer.pause();
        isPlaying = false;
        stopProgressTimer();
    }
    // 开启动画频谱播放定时器
    private void startProgressTimer(int delay) {
        // Stops any earlier timer first. app.visualizer must be non-null here, because both stop
        // and start dereference it.
        stopProgressTimer();
        // 初始化音频流频谱
        app.visualizer.start();
        progressTimer = new Timer();
        progressTask = new MusicVisualizerTimerTask(this);
        // Runs the task at once and then every delay milliseconds on the Timer's own background
        // thread, not the UI thread.
        progressTimer.schedule(progressTask, 0, delay);
    }

    // 发送数据
    private boolean sendRaw(byte[] bytes) {
        // Returns the write result, which onResume ignores.
        return bleClient.writeCharacteristic(AppConstants.SERVICE_UUID,
                AppConstants.WRITE_UUID, bytes);
    }

    private void setNotifyEnabled(boolean isEnabled) {
        bleClient.setNotification(AppConstants.SERVICE_UUID, AppConstants.NOTIFY_UUID, isEnabled);
    }

    // 停止动画频谱定时器
    private void stopProgressTimer() {
        // 关闭音频流频谱
        app.visualizer.stop();

        // The null checks let this run repeatedly, for example after pausePlayback and again in
        // onFragmentChange2. Both fields end as null.
        if (progressTask != null) {
            progressTask.cancel();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        progressTimer = null;
        progressTask = null;
    }

    private static String formatDuration(final Long duration) {

        // Converts milliseconds to mm:ss. For example, 215000 gives 215 seconds, which is 3
        // minutes and 35 seconds, or "03:35". A null duration throws on unboxing. Minutes are not
        // capped, so 6000000 gives "100:00".
        final int totalSeconds = duration.intValue() / 1000;

        int minutes = 0;
        int seconds = totalSeconds;

        // Below 60 the plain assignment already gives 0 minutes and the full seconds, so the
        // branch only skips the division.
        if (totalSeconds >= 60) { // 60 seconds
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
        }
        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    static String formatTime(final int duration) {

        // Same conversion as formatDuration for an int. For example, 59999 gives 59 seconds, or
        // "00:59", because the division truncates.
        final int totalSeconds = duration / 1000 ;

        int minutes = 0;
        int seconds = totalSeconds;

        if (totalSeconds >= 60) { // 60 seconds
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
        }

        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    private static String padTwoDigits(final int n) {
        // Pads single digits only: 7 gives "07" and 12 gives "12". A negative n also gets the "0"
        // prefix, so -5 gives "0-5".
        return (n < 10 ? "0" : "") + n;
    }

    // 传递音频流用于更改震动马达振动强弱
    final void sendStrength(int[] spectrum, boolean addState, boolean subState) {
        // Only spectrum[0] is used, and the array must have at least one element. For example, -25
        // gives 25; with add it becomes 85; with subtract alone it becomes -15 and is clamped up
        // to 40; with both it becomes 45. Results are always kept between 40 and 100, so 130 is
        // sent as 100.
        if (isPlaying) {
            int buffer = Math.abs(spectrum[0]);

            if (isPlaying) {
                if (addState) {
                    buffer += 60;
                }
                if (subState) {
                    buffer -= 40;
                }
            }
            if (buffer > 100)
                buffer = 100;
            if (buffer < 40)
                buffer = 40;

            AppLogger.info(LOG_TAG, "mira...向设备发送强度;"+buffer);

            // The clamped value becomes a preset command, which is written on the calling thread.
            byte[] data = DirectiveCommands.getInstance().buildPresetCommand(buffer);

            bleClient.writeCharacteristic(AppConstants.SERVICE_UUID,
                    AppConstants.WRITE_UUID, data);
        }
    }

    @Override
    public void onData(int state, int errorCode, String address, byte[] data) {
        // Hands all four callback arguments to a runnable that is given this fragment and runs on
        // the UI thread.
        HBMusicFragment.this.getActivity().runOnUiThread(new MusicMessageRunnable(this, state, errorCode, address, data));
    }

    /**
     * Declares the same four-argument callback shape as the one this fragment receives from
     * BluetoothService.
     */
    public interface DataListener {
        void onData(int state, int errorCode, String address, byte[] data);
    }

    public void setDataListener(DataListener dataMessageListener) {
        dataListener = dataMessageListener;
    }

    // 上传使用记录
    final void uploadUseRecords() {
        // Loads stored records whose flag is "0". Device ids 14 to 17 are mapped to
        // PlaneUseRecord, and all others are copied into new UseRecords. With no records, nothing
        // is sent. The request is made only when the network is available, and the response
        // handler gets the original query list.
        String[] str = new String[1];
        str[0] = "0";
        List<UseRecord> useRecordsList = DataSupport.where("flag=?", str).find(UseRecord.class);
        int deviceType = UserSession.getInstance(getActivity()).getDeviceId();
        List<PlaneUseRecord> planeUseRecords = null;
        List<UseRecord> useRecords = null;

        // This four-id test appears three times in this method, and all three copies must stay the
        // same.
        if (deviceType == 14 ||
                deviceType == 15 ||
                deviceType == 16 ||
                deviceType == 17) {
            planeUseRecords = new ArrayList<PlaneUseRecord>();
            for (UseRecord useRecord : useRecordsList) {
                PlaneUseRecord planeUseRecord = new PlaneUseRecord();
                // Use time is end minus start. For example, a start of 1000 and an end of 1600
                // give 600.
                planeUseRecord.setUse_time(useRecord.getEnd_time() - useRecord.getStart_time());
                planeUseRecord.setCutin_times(useRecord.getUse_times());
                planeUseRecord.setMode_id(useRecord.getMode_id());
                planeUseRecord.setS_time(useRecord.getStart_time());
                planeUseRecord.setE_time(useRecord.getEnd_time());
                // Only device 16 reports the pressure count. The other three ids send -1.
                if (deviceType == 16) {
                    planeUseRecord.setG_times(useRecord.getgPressureNum());
                } else {
                    planeUseRecord.setG_times(-1);
                }
                planeUseRecords.add(planeUseRecord);
            }

            if (planeUseRecords.size() == 0) {
                return;
            }
        } else {
            useRecords = new ArrayList<UseRecord>();
            for (UseRecord useRecord : useRecordsList) {
                UseRecord useRecord1 = new UseRecord();
                useRecord1.setMode_type(useRecord.getMode_type());
                useRecord1.setMode_id(useRecord.getMode_id());
                useRecord1.setMode_name(useRecord.getMode_name());
                // The copied records always send mode_way as 0, whatever the stored value is.
                useRecord1.setMode_way(0);
                useRecord1.setStart_time(useRecord.getStart_time());
                useRecord1.setEnd_time(useRecord.getEnd_time());
                useRecord1.setUse_times(useRecord.getUse_times());
                useRecords.add(useRecord1);
            }

            if (useRecords.size() == 0) {
                return;
            }
        }

        Map<String, Object> dataMap = new HashMap<String, Object>();
        // Both device_type and device_id are filled from getDeviceId.
        dataMap.put("device_type", UserSession.getInstance(getActivity()).getDeviceId());
        dataMap.put("device_id", UserSession.getInstance(getActivity()).getDeviceId());
        if (deviceType == 14 ||
                deviceType == 15 ||
                deviceType == 16 ||
                deviceType == 17) {
            dataMap.put("userRecordList", planeUseRecords);
        } else {
            dataMap.put("userRecordList", useRecords);
        }
        dataMap.put("token", UserSession.getInstance(getActivity()).getToken());

        Gson gson = new Gson();
        String jsonString = gson.toJson(dataMap).toString();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (deviceType == 14 ||
                    deviceType == 15 ||
                    deviceType == 16 ||
                    deviceType == 17) {
                ApiClient.uploadPlaneUseRecord(getActivity(), jsonString, new MusicPlayRecordResponseHandler(this, useRecordsList));
            } else {
                ApiClient.uploadUseRecord(getActivity(), jsonString, new MusicUseRecordResponseHandler(this, useRecordsList));
            }
        }
    }


    //上传高潮记录
    final void uploadOrgasmRecords() {
        // Follows the same flow as uploadUseRecords: query flag "0", copy four fields into new
        // records, return early on an empty list, then post the JSON only when the network is
        // available.
        String[] str = new String[1];
        str[0] = "0";
        List<OrgasmRecord> useRecordsList = DataSupport.where("flag=?", str)
                .find(OrgasmRecord.class);
        List<OrgasmRecord> orgasmRecords = new ArrayList<OrgasmRecord>();
        for (OrgasmRecord orgasmRecord : useRecordsList) {
            OrgasmRecord orgasmRecord1 = new OrgasmRecord();
            orgasmRecord1.setMode_type(orgasmRecord.getMode_type());
            orgasmRecord1.setMode_id(orgasmRecord.getMode_id());
            orgasmRecord1.setOrgasm_date(orgasmRecord.getOrgasm_date());
            orgasmRecord1.setOrgasm_times(orgasmRecord.getOrgasm_times());
            orgasmRecords.add(orgasmRecord1);
        }
        if (orgasmRecords.size() == 0) {
            return;
        }

        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("device_type", UserSession.getInstance(getActivity()).getDeviceId());
        dataMap.put("device_id", UserSession.getInstance(getActivity()).getDeviceId());

        dataMap.put("orgasmRecordList", orgasmRecords);

        dataMap.put("token", UserSession.getInstance(getActivity()).getToken());

        Gson gson = new Gson();
        String jsonString = gson.toJson(dataMap)
                .toString();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            ApiClient.uploadOrgasmRecord(getActivity(), jsonString, new MusicOrgasmRecordResponseHandler(this, useRecordsList));
        }

    }

    //解析记录数据
    final void parseRecord(byte[] datas) {
        // Each byte is masked to 0 to 255, written as an uppercase hex string, and read back by
        // Integer.decode, which accepts the "0X" prefix. For example, byte -16 gives "0XF0", which
        // decodes to 240. record[0] is never read.
        String[] record = new String[datas.length];


        for (int i = 0; i < datas.length; i++) {
            record[i] = ("0x" + Integer.toHexString(datas[i] & 0xFF)).toUpperCase();
        }

        // Device 16 reads record[1] to record[5], so it needs at least 6 bytes; the other branch
        // reads up to record[4]. A shorter array throws ArrayIndexOutOfBoundsException.
        if (UserSession.getInstance(getActivity()).getDeviceId() == 16) {

            int p1 = Integer.decode(record[1]);
            int p2 = Integer.decode(record[2]);
            int s_p1 = Integer.decode(record[3]);
            int s_p2 = Integer.decode(record[4]);
            int gyors_motor_num = Integer.decode(record[5]);

            GZeroRecord gZeroRecord = new GZeroRecord();
            gZeroRecord.setDeviceId(UserSession.getInstance(getActivity()).getDeviceId() + "");
            // The start date is seconds since the epoch, taken when the data is parsed rather than
            // from the data itself.
            gZeroRecord.setStartDate(new Date().getTime() / 1000);
            gZeroRecord.setPressure1(p1);
            gZeroRecord.setPressure2(p2);
            gZeroRecord.setS_pressure1(s_p1);
            gZeroRecord.setS_pressure2(s_p2);
            // Values above 127 are shifted down by 255. For example, 250 becomes -5.
            if (gyors_motor_num > 127) {
                gZeroRecord.setGyro_motor_Num(gyors_motor_num - 255);
            } else {
                gZeroRecord.setGyro_motor_Num(gyors_motor_num);
            }
            gZeroRecord.setModeId("0");
            gZeroRecord.save();

        } else {
            int x = Integer.decode(record[1]);
            int y = Integer.decode(record[2]);
            int z = Integer.decode(record[3]);
            int mNum = Integer.decode(record[4]);

            ZeroRecord zeroRecord = new ZeroRecord();
            zeroRecord.setDeviceId(UserSession.getInstance(getActivity()).getDeviceId() + "");
            zeroRecord.setStartDate(new Date().getTime() / 1000);
            // Values above 127 are shifted down by 256. For example, 250 becomes -6 and 128
            // becomes -128.
            if (x > 127) {
                zeroRecord.setGyroX(x - 255 - 1);
            } else {
                zeroRecord.setGyroX(x);
            }
            if (y > 127) {
                zeroRecord.setGyroY(y - 255 - 1);
            } else {
                zeroRecord.setGyroY(y);
            }
            if (z > 127) {
                zeroRecord.setGyroZ(z - 255 - 1);
            } else {
                zeroRecord.setGyroZ(z);
            }
            // The count is shifted by 255 rather than 256. For example, 250 becomes -5.
            if (mNum > 127) {
                zeroRecord.setGyrosNum(mNum - 255);
            } else {
                zeroRecord.setGyrosNum(mNum);
            }

            zeroRecord.setModeId("0");
            // save() stores the row through LitePal's DataSupport, alongside the records the
            // upload methods query.
            zeroRecord.save();
        }

    }
}
