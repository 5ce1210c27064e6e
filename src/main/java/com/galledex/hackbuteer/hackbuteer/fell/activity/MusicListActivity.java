/*
 * Shows the on-device music list with the current play mode and song, and lets the user pick a
 * song or change the mode. onCreate reads the caller's extras ("listPosition", "play_state",
 * "model"), loads the songs, wires the listeners and registers PlayerReceiver, which updates
 * listPosition when the player reports a new song. Commands reach the player either as CTL_ACTION
 * broadcasts or by starting the music service directly with a position and URL. While the state is
 * "2", a 100 ms timer runs ProgressTask alongside the application's sound meter, and onPause and
 * onBackPressed stop it. On back, the current state, mode and position go back to the caller as
 * the activity result.
 */
package com.galledex.hackbuteer.hackbuteer.fell.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.constants.BleConstants;
import com.galledex.hackbuteer.hackbuteer.fell.entity.MusicItem;
import com.galledex.hackbuteer.hackbuteer.fell.entity.MusicLoader;
import com.galledex.hackbuteer.hackbuteer.protocol.CommandBuilder;
import com.galledex.lib.bluetooth.BluetoothLeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MusicListActivity extends BaseActivity {

    private Boolean enabled = true;

    /**
     * onCreate sets at most one of these flags, from the "model" extra; all stay false when the
     * extra is none of "1", "2" or "3".
     */
    boolean shuffleMode = false;
    boolean repeatAllMode = false;
    boolean repeatOneMode = false;

    List<MusicItem> musicList = null;

    private TextView turnToH5Text;

    private View retryView;
    private Button retryButton;
    FrameLayout retryLayout;

    TextView totalText;
    TextView modeText;

    ImageView modeImage;
    MusicListAdapter musicAdapter;

    //播放状态
    String playState;
    //模式
    String mode;
    //播放的音乐
    int listPosition = -1;

    //播放状态实时变更
    private PlayerReceiver playerReceiver;

    //为判断程序是否再播放
    PlayMusicApplication app = null;

    //任务调度
    private Timer progressTimer = null;

    /**
     * progressTimer and progressTask are created together and cleared together, so they are either
     * both null or both live.
     */
    private TimerTask progressTask = null;

    /**
     * Read once from PlayMusicApplication in onCreate and not refreshed here.
     */
    boolean appPlaying;

    /**
     * 发送音量
     */
    private void sendVolumeLevel(int[] params) {
        /**我们想要设置和取消的的UUID应该通过这两个参数传入
         第一个参数是 “service”的UUID
         第二个参数是 “characteristic”的UUID
         */
        int realLevel = Math.abs(params[0]);
        // Only the first element is used, and its magnitude is capped at 100, so -130 becomes 130
        // and then 100, while -40 becomes 40.
        if (realLevel > 100) {
            realLevel = 100;
        }
        // CommandBuilder wraps the capped level, and it is written to the fixed BLE service and
        // characteristic from BleConstants.
        BluetoothLeManager.getInstance(this)
                .writeCharacteristic(BleConstants.SERVICE_UUID, BleConstants.CHARACTERISTIC_UUID,
                        CommandBuilder.getInstance().buildLevelCommand(realLevel));

    }

    /**
     * Needs app, so it is valid only after onCreate; cancelling and nulling both fields makes
     * repeated calls harmless and lets startProgressUpdates call it first so two timers never run
     * at once.
     */
    final void stopProgressUpdates() {
        app.soundMeter.stop();

        if (progressTask != null)
            progressTask.cancel();

        if (progressTimer != null)
            progressTimer.cancel();

        progressTimer = null;
        progressTask = null;
    }


    final void startProgressUpdates() {

        stopProgressUpdates();

        app.soundMeter.start();

        progressTimer = new Timer();

        progressTask = new ProgressTask(this);

        // Delay 0 runs the first ProgressTask at once, then every 100 ms on the Timer's own
        // background thread rather than the UI thread.
        progressTimer.schedule(progressTask, 0, 100);
    }


    public void sendNext() {

        // Control codes on this broadcast are 1 for sendPlayPause, 3 for sendPrevious and 4 for
        // sendNext.
        Intent intent = new Intent("com.music.action.CTL_ACTION");
        intent.putExtra("control", 4);
        sendBroadcast(intent);
    }

    public void playAt(int index) {

        // musicList is never null once onCreate has run, but index must still lie in 0..size-1 or
        // get throws.
        if (musicList != null) {

            MusicItem item = musicList.get(index);

            Intent intent_ = new Intent();
            intent_.setAction("com.fw.media.MUSIC_SERVICE");
            intent_.putExtra("listPosition", index);
            intent_.putExtra("url", item.getUrl());
            // MSG 1 together with listPosition and url asks the service to play that song;
            // setPackage keeps the intent inside this app.
            intent_.putExtra("MSG", 1);
            intent_.setPackage(getPackageName());
            startService(intent_);
        }
    }

    public void sendPlayPause() {

        Intent intent = new Intent("com.music.action.CTL_ACTION");
        intent.putExtra("control", 1);
        sendBroadcast(intent);
    }

    public void sendPrevious() {

        Intent intent = new Intent("com.music.action.CTL_ACTION");
        intent.putExtra("control", 3);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {

        // The timer is stopped before leaving so ProgressTask does not keep firing after the
        // screen closes.
        stopProgressUpdates();

        Intent data_ = new Intent();
        data_.putExtra("play_state", playState);
        // The caller must read the mode under "modle_", not under the "model" key this screen
        // receives it with.
        data_.putExtra("modle_", mode);
        data_.putExtra("listPosition", listPosition);

        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers this result.
        setResult(Activity.RESULT_OK, data_);

//销毁自己
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list_layout);

        app = (PlayMusicApplication) getApplication();

        // Registers this screen in the application's activity list; onDestroy removes it again.
        app.activityList.add(this);

        appPlaying = PlayMusicApplication.isPlaying();

        // Defaults to the first song, index 0, when the caller passes no position.
        listPosition = getIntent().getIntExtra("listPosition", 0);

        musicList = MusicLoader.loadMusicList(this);

        if (musicList == null) {
            musicList = new ArrayList<MusicItem>();
        }
//一进界面启动进度条
        playState = getIntent().getStringExtra("play_state");

        // Only state "2" starts the timer when the screen opens; any other or missing value leaves
        // it stopped.
        if ("2".equals(playState)) {
            startProgressUpdates();
        }
        retryLayout = (FrameLayout) findViewById(R.id.music_retry_layout);
        retryView = View.inflate(this, R.layout.activity_music_retry_layout, null);
        retryButton = (Button) retryView.findViewById(R.id.activity_music_retry_bt);
        // The retry view is inflated in every case but attached to retryLayout only when no songs
        // were found; with songs, the empty branch leaves the layout as the XML defines it.
        if (musicList.size() > 0) {
        } else {
            retryLayout.setVisibility(View.VISIBLE);
            retryLayout.removeAllViews();
            retryLayout.addView(retryView);
        }

        // The listener is set even when the retry view is never attached.
        retryButton.setOnClickListener(new RetryClickListener(this));

        //播放模式
        mode = getIntent().getStringExtra("model");

        modeText = (TextView) findViewById(R.id.activity_music_list_model);
        modeImage = (ImageView) findViewById(R.id.activity_music_list_model_image);

        // The "model" extra must be present here; "1" means repeat all, "2" repeat one and "3"
        // shuffle, each setting the icon, the label and one flag, while any other value keeps the
        // XML defaults.
        if (mode.equals("1")) {
            modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_all);
            modeText.setText(R.string.activity_music_list_model);

            repeatAllMode = true;

        } else if (mode.equals("2")) {
            modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_one);
            modeText.setText(R.string.activity_music_list_model_one);

            repeatOneMode = true;

        } else if (mode.equals("3")) {
            modeImage.setBackgroundResource(R.mipmap.hb_fragment_music_mode_shuffle);
            modeText.setText(R.string.activity_music_list_model_shuffle);

            shuffleMode = true;

        }
        turnToH5Text = (TextView) findViewById(R.id.tv_turn_music_h5);
        turnToH5Text.setOnClickListener(new TurnToH5ClickListener(this));

        ListView listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(new ItemClickListener(this));

        //点击返回
        ((TextView) findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));

        // The count is 0 when loading failed and the empty list was put in its place.
        String total = String.format(getResources().getString(R.string.activity_music_list_total_size), musicList.size());

        totalText = (TextView) findViewById(R.id.activity_music_list_total);

        totalText.setText(total);
        modeImage.setOnClickListener(new ModeClickListener(this));


        musicAdapter = new MusicListAdapter(this, this, musicList);
        // The adapter gets the starting position before it is attached to the ListView.
        musicAdapter.setCurrentPosition(listPosition);
        listView.setAdapter(musicAdapter);


        playerReceiver = new PlayerReceiver(this);

        // Only these three actions are registered, so only these broadcasts reach PlayerReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.music.action.UPDATE_ACTION");
        intentFilter.addAction("com.music.action.MUSIC_CURRENT");
        intentFilter.addAction("com.music.action.MUSIC_DURATION");

        registerReceiver(playerReceiver, intentFilter);

    }

    //销毁程序
    @Override
    protected void onDestroy() {

        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(playerReceiver);
        app.activityList.remove(this);
        super.onDestroy();
    }

    //暂停程序
    @Override
    protected void onPause() {

        // Updates stop whenever the screen leaves the foreground; nothing here restarts them on
        // resume.
        stopProgressUpdates();
        super.onPause();
    }

    /**
     * A static nested class that keeps an explicit reference to the activity to reach its fields.
     */
    public static class PlayerReceiver extends BroadcastReceiver {

        final MusicListActivity activity;

        public PlayerReceiver(MusicListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("com.music.action.MUSIC_CURRENT")) {
            } else if (action.equals("com.music.action.MUSIC_DURATION")) {
            } else if (action.equals("com.music.action.UPDATE_ACTION")) {

                // A missing "current" extra sets -1, which is not a valid row index.
                activity.listPosition = intent.getIntExtra("current", -1);

                // Makes the list redraw its rows so the new position is reflected.
                activity.musicAdapter.notifyDataSetChanged();

            } else if (action.equals("com.music.action.REPEAT_ACTION")) {

            } else if (action.equals("com.music.action.SHUFFLE_ACTION")) {
            }
        }

    }

}
