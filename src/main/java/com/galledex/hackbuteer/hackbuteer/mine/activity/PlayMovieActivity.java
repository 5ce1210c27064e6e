/*
 * Plays a list of videos on a SurfaceView while driving a Bluetooth device and logging usage.
 * onCreate reads the chosen video, the list and its index from the intent, and takes the first
 * frame to pick orientation and letterbox margins. It also sends two volume commands and starts a
 * request with code 104 on the local or cloud mode store. Clicks go through onClick to
 * togglePlayPause, playNext or playPrevious, which share playState, start worker threads and the
 * progress timer, and send mode commands to the device. Incoming packets whose first byte is 2 are
 * decoded as gyro readings and stored. Play time builds up in PlayMusicApplication statics at
 * pause and onStop, and onDestroy uploads it and resets it.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.HBMainActivity;
import com.galledex.hackbuteer.hackbuteer.command.CommandBuilder;
import com.galledex.hackbuteer.hackbuteer.common.AppConstants;
import com.galledex.hackbuteer.hackbuteer.common.NetworkUtils;
import com.galledex.hackbuteer.hackbuteer.bean.DeviceUseData;
import com.galledex.hackbuteer.hackbuteer.dao.CloudModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.DbTaskType;
import com.galledex.hackbuteer.hackbuteer.dao.LocalModeDao;
import com.galledex.hackbuteer.hackbuteer.dao.ModeSyncTask;
import com.galledex.hackbuteer.hackbuteer.fell.entity.Mp4Info;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.hackbuteer.mine.utils.VideoPlayerHelper;
import com.galledex.lib.device.DeviceInfo;
import com.galledex.lib.bluetooth.BluetoothCallback;
import com.galledex.lib.bluetooth.BluetoothSender;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.http.HttpClient;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the click, Bluetooth and database callbacks itself, so the same instance is handed to
 * the views, the Bluetooth sender and DbManager.
 */
public class PlayMovieActivity extends BaseActivity implements View.OnClickListener ,BluetoothCallback ,DbCallback{
    private RelativeLayout backLayout ;//返回键
    private ImageView bluetoothImage;//蓝牙

    private SurfaceView surfaceView; //视频播放层
    private ImageView playButton ;//播放
    private ImageView lastButton ;//上一个
    private ImageView nextButton ;//下一个
    private  ImageView centerButton;//中间大一点播放按钮
    private SeekBar progressSeekBar;//进度条
    private MediaPlayer mediaPlayer;
    /**
     * Position of currentVideo within videoList; playNext and playPrevious wrap it around at both
     * ends.
     */
    int currentIndex ;
    private String videoUrl;
    private Bitmap videoFrame;
    private RelativeLayout playTopLayout ;//顶部
    private RelativeLayout playBottomLayout ;//下部
    private TextView movieNameView; //视频名称
    private TextView movieNameEndView;

    TextView startTimeView;
    TextView endTimeView;

    private boolean hasDevice ;//判断标识
    VideoPlayerHelper videoPlayer; //VideoPlayerHelper是自定义的类
    private Mp4Info currentVideo = null;
    private int lastPosition = 0;
    /**
     * 0 means not yet played, 1 playing, 2 paused; every play and pause branch chooses on this
     * value.
     */
    private int playState = 0;
    /**
     * Flipped by taps on the surface to hide or show the top and bottom bars together.
     */
    private boolean controlsVisible = true;
    PlayMusicApplication app=null;


    /**
     * Ticks every 100 ms while playing. startProgressTimer and stopProgressTimer create and clear
     * this pair together.
     */
    private Timer progressTimer=null;
    private TimerTask progressTask=null;

    /**
     * Updated from the action codes in onBluetoothEvent.
     */
    private boolean deviceConnected=false;

    List<Mp4Info> videoList=null;



    /**
     * Epoch milliseconds cast to int. Only differences are used, and those stay correct for
     * intervals that fit in an int, since truncation and subtraction wrap the same way.
     */
    private int playStartTime=0;
    private int playEndTime=0;
    private int playDuration=0;

    /**
     * Registered for the "currentplay" action at the end of onCreate and unregistered in
     * onDestroy.
     */
    BroadcastReceiver playReceiver=new PlayReceiver(this);




    /**
     * 设备启用或禁用
     */
    private void setDeviceEnabled(boolean enabled) {
        BluetoothSender.getInstance(getApplicationContext()).setCharacteristicEnabled(AppConstants.SERVICE_UUID, AppConstants.NOTIFY_UUID, enabled);
    }


    private void sendVolume(int[] values) {
        // Takes the absolute value of the first level, caps it at 100, then lifts anything under
        // 50 by adding 50: -30 becomes 30 and then 80, 120 becomes 100, and 60 stays 60.
        int command = Math.abs(values[0]);
        if (command > 100) {
            command = 100;
        }
        if (command < 50) {
            command = 50 + command;
        }
        BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                CommandBuilder.getInstance().buildVolumeCommand(command));
    }
    /**
     * 发送原始数据
     */
    private boolean sendRawData(byte[] data) {
        // Returns the sender's own result for the write.
        boolean finalResult = BluetoothSender.getInstance(getApplicationContext()).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID, data);
        return finalResult;
    }


    /**
     * 初始化界面
     * 指定控件,提前提取了容器layout
     */
    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back_re);
        backLayout.setOnClickListener(this);


        bluetoothImage = (ImageView) findViewById(R.id.image_bluethooh);


        playButton = (ImageView) findViewById(R.id.animation_play);
        playButton.setBackground(getResources().getDrawable(R.mipmap.play_play));

        lastButton = (ImageView) findViewById(R.id.animation_last);
        nextButton = (ImageView) findViewById(R.id.animation_next);
        centerButton = (ImageView) findViewById(R.id.animation_center);

        bluetoothImage.setOnClickListener(this);
        playButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);

        playTopLayout = (RelativeLayout) findViewById(R.id.play_top);
        playBottomLayout = (RelativeLayout) findViewById(R.id.play_bottom);

        movieNameView = (TextView) findViewById(R.id.movie_name);
        movieNameEndView=(TextView)findViewById(R.id.movie_name_end);

        startTimeView = (TextView) findViewById(R.id.animation_textview_start_time);
        endTimeView = (TextView) findViewById(R.id.animation_textview_end_time);
        if(currentVideo != null){
            // Names longer than 15 characters are cut to their first 11 characters plus "...", and
            // the extension goes into its own view; a long name without a "." gets no extension.
            if (currentVideo.getDisplayName().length() <= 15) {
                movieNameView.setText(currentVideo.getDisplayName());
            }else{
                String videoName = currentVideo.getDisplayName().substring(0, 11);
                int dot = currentVideo.getDisplayName().lastIndexOf(".");
                // For "holiday_trip_video.mp4" the name view shows "holiday_tri..." and the
                // extension view shows ".mp4".
                String suffixName = dot >= 0 ? currentVideo.getDisplayName().substring(dot) : "";
                movieNameView.setText(videoName + "...");
                movieNameEndView.setText(suffixName);
            }
        }

    }


    private void parseGyroData(byte []value){
        // Needs at least five bytes, because indexes 1 to 4 are read. Each byte goes to an
        // uppercase hex string and back through Integer.decode, which accepts the "0X" prefix, so
        // each result equals value[i] & 0xFF, in 0 to 255.
        String[] recBytes = new String[value.length];
        for (int i = 0; i < value.length; i++) {
            int tem = value[i] & 0xFF;
            String str = "0x" + Integer.toHexString(tem);
            recBytes[i] = str.toUpperCase();
        }

        int gyroxStr = Integer.decode(recBytes[1]);
        int gyroyStr = Integer.decode(recBytes[2]);
        int gyrozStr = Integer.decode(recBytes[3]);
        int gyrosumStr = Integer.decode(recBytes[4]);

        final DeviceUseData deviceUseData=new DeviceUseData();
        deviceUseData.deviceId= DeviceInfo.getInstance(getApplicationContext()).getDeviceId();
        deviceUseData.modeId="1";

        // Values above 127 become negative by subtracting 256 in total, so 200 becomes -56 and 255
        // becomes -1.
        if(gyroxStr > 127){
            gyroxStr = gyroxStr-255;
            gyroxStr = gyroxStr - 1;
        }
        if(gyroyStr > 127){
            gyroyStr = gyroyStr-255;
            gyroyStr = gyroyStr - 1;
        }
        if(gyrozStr > 127){
            gyrozStr = gyrozStr-255;
            gyrozStr = gyrozStr - 1;
        }
        // The sum subtracts only 255, so 200 becomes -55 and 255 becomes 0.
        if(gyrosumStr > 127){
            gyrosumStr = gyrosumStr-255;
        }

        deviceUseData.gyrox=gyroxStr;
        deviceUseData.gyroy=gyroyStr;
        deviceUseData.gyroz=gyrozStr;
        deviceUseData.gyrosum=gyrosumStr;
        deviceUseData.status=0;
        deviceUseData.charge=0;
        deviceUseData.modeType=2;
        // Seconds since the epoch.
        deviceUseData.date=new Date().getTime()/1000;
        DbManager.getInstance().execute(DbTaskType.INSTANCE, null, 101, deviceUseData);

    }

    @Override
    public void onBluetoothEvent(int action, BluetoothGattCharacteristic characteristic) {
        // Actions 1 and 7 mark the device disconnected, and 0, 2, 4 and 5 mark it connected.
        // Action 0 also registers this activity again as the sender's callback.
        switch (action) {
            case 0: //连接成功
                BluetoothSender.getInstance(getApplicationContext()).setCallback(this);
                deviceConnected=true;
                break;
            case 1:
                deviceConnected=false;
                break;
            case 2:
                deviceConnected=true;
                break;
            case 3:
                if(characteristic!=null){
                    byte[] value = characteristic.getValue();
                    // Only packets starting with 2 are parsed. The break leaves the switch, so for
                    // other packets the connected flag below is not set, while a null
                    // characteristic still sets it.
                    if (value[0] != 2) {
                        break;
                    }
                    parseGyroData(value);
                }
                deviceConnected=true;
                break;
            case 4:
                deviceConnected=true;
                break;
            case 5:
                deviceConnected=true;
                break;
            case 7:
                deviceConnected=false;
                break;
            default:
                break;
        }

    }

    @Override
    public void onDbResult(Object o) {

    }


    /**
     * 设置多媒体播放时的回调监听 -- 播放完毕监听
     */
    private void setupPlayerListener() {
        // If the helper has no player yet, no completion listener is attached on this call; each
        // play action calls this method again.
        if(videoPlayer.mediaPlayer != null) {
            videoPlayer.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        }
        Log.i("yang","mediaPlayer = "+mediaPlayer);
    }


    /**
     * 发送3个模式模式指令
     */
    private void sendModeCommands() {
        // Sends nothing when no device was present at onCreate. Otherwise it sends mode 4, then
        // the same 20-unit shock command with first arguments 0, 1 and 2.
        if (hasDevice) {
            BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                    CommandBuilder.getInstance().buildModeCommand(4));
            // 震动时间设置
            int shockTime = 20;
            BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                    CommandBuilder.getInstance().buildShockCommand(0, shockTime, 0, 1));
            BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                    CommandBuilder.getInstance().buildShockCommand(1, shockTime, 0, 1));
            BluetoothSender.getInstance(this).write(AppConstants.SERVICE_UUID, AppConstants.WRITE_UUID,
                    CommandBuilder.getInstance().buildShockCommand(2, shockTime, 0, 1));

        }
    }


    /**
     * 点击下一个视频
     */
    final void playNext() {
        //判断是第几个，player怎么换
        surfaceView.setBackground(null);
        // Moves from the last video back to index 0.
        if(currentIndex==videoList.size()-1){
            currentIndex=0;
        }else{
            currentIndex++;
        }
        currentVideo = videoList.get(currentIndex);
        movieNameView.setText(videoList.get(currentIndex).getDisplayName());
        // The start time is reset only when not already playing, so time since the last start
        // keeps counting across a skip.
        if (playState != 1) {
            playStartTime= (int) System.currentTimeMillis();
        }
        // Forcing 0 here means the first branch below always runs: NextThread starts the new
        // video, mode commands go out and the progress timer restarts.
        playState = 0;
        centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
        centerButton.setVisibility(View.GONE);
        if (playState == 0) {//视频初次播放等于0
            playState = 1;
            Thread playThread = new NextThread(this);
            playThread.start();
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        } else if (playState == 1) {//正在播放
            videoPlayer.pause();
            playState = 2;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_play));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_play));
            centerButton.setVisibility(View.VISIBLE);
            stopProgressTimer();
        } else if (playState == 2){//暂停
            videoPlayer.play();
            playState = 1;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        }
        this.setupPlayerListener();
    }

    /**
     * 点击上一个视频
     */
    private void playPrevious() {
        //判断是第几个，player怎么换
        surfaceView.setBackground(null);//将背景图去掉
        // Moves from index 0 to the last video.
        if(currentIndex==0){
            currentIndex=videoList.size()-1;
        }else{
            currentIndex--;
        }

        currentVideo = videoList.get(currentIndex);
        movieNameView.setText(videoList.get(currentIndex).getDisplayName());
        if (playState != 1) {
            playStartTime= (int) System.currentTimeMillis();
        }
        // As in playNext, this makes the first branch always run, starting PreviousThread.
        playState = 0;
        centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
        centerButton.setVisibility(View.GONE);
        if (playState == 0) {//视频初次播放等于0
            playState = 1;
            Thread playThread = new PreviousThread(this);
            playThread.start();
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        } else if (playState == 1) {//正在播放
            videoPlayer.pause();
            playState = 2;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_play));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_play));
            centerButton.setVisibility(View.VISIBLE);
            stopProgressTimer();
        } else if (playState == 2){//暂停
            videoPlayer.play();
            playState = 1;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        }
        this.setupPlayerListener();
    }

    /**
     * 点击播放、暂停按钮
     */
    private void togglePlayPause() {
        surfaceView.setBackground(null);
        centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
        centerButton.setVisibility(View.GONE);
        if (playState == 0) {//视频初次播放等于0
            // This is truncated to int like the other timestamps. uploadPlayRecord rebuilds the
            // start in seconds from it, and 0 is treated there as "not set".
            PlayMusicApplication.ssTime = (int) System.currentTimeMillis();
            Log.i("ysh", "PlayMusicApplication.ss_time---ondestory" + PlayMusicApplication.ssTime);
            playStartTime= (int) System.currentTimeMillis();
            playState = 1;
            Thread playThread = new PlayThread(this);
            playThread.start();
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        } else if (playState == 1) {//正在播放
            // Adds the milliseconds since the last start to the shared total; a start at 1000 and
            // a pause at 6000 adds 5000.
            playEndTime= (int) System.currentTimeMillis();
            playDuration=playEndTime-playStartTime;
            PlayMusicApplication.playTime=playDuration+PlayMusicApplication.playTime;
            videoPlayer.pause();
            // Device notifications go off while paused and back on when resuming in the branch
            // below.
            setDeviceEnabled(false);
            Thread thread=new ModeSyncTask(this);
            thread.start();
            playState = 2;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_play));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_play));
            centerButton.setVisibility(View.VISIBLE);
            stopProgressTimer();
        } else if (playState == 2){//暂停
            // Resuming starts a new interval, so paused time is not counted.
            playStartTime= (int) System.currentTimeMillis();
            videoPlayer.play();
            setDeviceEnabled(true);
            playState = 1;
            playButton.setBackground(getResources().getDrawable(R.mipmap.play_pause));
            centerButton.setBackground(getResources().getDrawable(R.mipmap.ysh_vedio_pause));
            centerButton.setVisibility(View.GONE);
            //发送模式命令
            sendModeCommands();
            startProgressTimer();
        }
        this.setupPlayerListener();
    }

    private void stopProgressTimer(){
        // Stops the application-wide play timer as well as this activity's timer. Cancelling and
        // nulling both objects lets startProgressTimer call this with no checks.
        app.playTimer.stop();
        if(progressTask!=null){
            progressTask.cancel();
        }
        if(progressTimer!=null){
            progressTimer.cancel();
        }
        progressTimer=null;
        progressTask=null;
    }
    private void startProgressTimer(){
        // Stopping first keeps a single progress timer alive. The task runs at once and then every
        // 100 ms on the Timer's own thread.
        stopProgressTimer();
        app.playTimer.start();
        progressTimer=new Timer();
        progressTask=new ProgressTask(this);
        progressTimer.schedule(progressTask,0,100);
    }



    /**
     * 获取视频第一帧
     */
    public Bitmap getVideoFrame(String url) {
        // Errors from an unreadable source are printed and swallowed, and release runs in finally
        // so the retriever is freed in every case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(url);
            // Returns null if the source can't be read. onCreate then falls back to portrait
            // without margins.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * 格式化时间
     */
    public String formatTime(int totalMilis) {
        // Minutes are taken modulo 60, so hours drop out: 3,725,000 ms is 3725 s, or 62 min 5 s,
        // and is shown as "02:05".
        int totalSecond = totalMilis / 1000;
        int minute = totalSecond / 60;
        int second = totalSecond % 60;

        String minus = String.format("%02d", minute % 60);
        String second_minus = String.format("%02d", second);
        return minus + ":" + second_minus;
    }

    /**
     * 格式化文件大小（MB，保留两位小数）
     */
    public String formatFileSize(int size1) {
          // Bytes to megabytes, rounded half-up to two decimals; 5,242,880 gives "5.0" and
          // 1,500,000 gives "1.43".
          double size0 = size1 / 1024.0 / 1024;
          BigDecimal b = new BigDecimal(size0);
          size0 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String size = size0 + "";
        return size;
    }


    /**
     * 视频播放记录上传
     */
    public void uploadPlayRecord(){
        // Builds the record as a raw map, turns it into JSON with Gson, and posts it only when the
        // network is available; otherwise nothing is sent. currentVideo must be set, since its
        // name, size and duration are read.
        Map mapRecord = new HashMap();
        mapRecord.put("device_type", UserSettings.getInstance(this).getDeviceType());

        int s_time = 0;
        Log.i("ysh", "PlayMusicApplication.ss_time---2222" + PlayMusicApplication.ssTime);
        if(PlayMusicApplication.ssTime == 0){
            s_time = (int)(System.currentTimeMillis()/1000);
        }else{
            long nowMillis = System.currentTimeMillis();
            // nowMillis minus the truncated gap since the start gives the start in full
            // milliseconds. If the low 32 bits went from 1,000 at start to 61,000 now, the gap is
            // 60,000 ms and the result is 60 s before now.
            s_time = (int)((nowMillis - ((int) nowMillis - PlayMusicApplication.ssTime))/1000);
        }
        Log.i("ysh","t_time"+s_time);
        mapRecord.put("s_time", s_time);
        mapRecord.put("play_time", PlayMusicApplication.playTime);
        mapRecord.put("video_name", currentVideo.getDisplayName());
        mapRecord.put("video_size", formatFileSize((int) currentVideo.getSize()));
        mapRecord.put("video_time", formatTime((int) currentVideo.getDuration()));
        mapRecord.put("video_md5", "");
        mapRecord.put("token", UserSettings.getInstance(this).getToken());



        Gson gson = new Gson();
        if(NetworkUtils.isNetworkAvailable(this)){
            String uploadPlayRecord = gson.toJson(mapRecord).toString();
            postRecord(uploadPlayRecord);
        }
    }

    /**
     * 上传记录
     */
    public void postRecord(String str){
        // The upload's outcome goes to an UploadCallback that holds this activity.
        HttpClient.postPlayRecord(this, str, new UploadCallback(this));
    }


    @Override
    public void onBackPressed() {
        Log.i("ysh", "playmovie2---ondestory");
        if(mediaPlayer != null){
            Log.i("ysh", "playmovie2---ondestory2");
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopProgressTimer();
        finish();

        super.onBackPressed();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_re:
                finish();
                break;
            case R.id.image_bluethooh:
                // Also backs out of the main activity through its static instance before finishing
                // this one.
                HBMainActivity.instance.onBackPressed();
                finish();
                break;
            case R.id.animation_last://上一个视频
                playPrevious();
                break;
            case R.id.animation_play://播放按钮
            case R.id.animation_center:
                this.togglePlayPause();
                break;
            case R.id.animation_next://下一个视频
                this.playNext();
                break;
            // The surface uses this activity as its click listener, so taps on the video hide or
            // show both bars.
            case R.id.animation_view:
                if (controlsVisible) {
                    //隐藏bar
                    playTopLayout.setVisibility(View.GONE);
                    playBottomLayout.setVisibility(View.GONE);
                    controlsVisible = false;
                }
                else {
                    //显示bar
                    playTopLayout.setVisibility(View.VISIBLE);
                    playBottomLayout.setVisibility(View.VISIBLE);
                    controlsVisible = true;
                }
                break;


        }

    }

    /**
     *播放状态进入回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.play_movie_layout);
        app=(PlayMusicApplication)this.getApplication();
        // Added to the application's activity list here; onDestroy removes it.
        app.activityList.add(this);
        hasDevice = app.hasDevice();

        // Mode 0 uses the local store and any other value uses the cloud store. Both requests pass
        // this activity, code 104 and argument 3.
        if(UserSettings.getInstance(this).getMode() == 0 ){
            DbManager.getInstance().execute(LocalModeDao.INSTANCE, this, 104, Integer.valueOf(3));
        }else{//cloudMode
            DbManager.getInstance().execute(CloudModeDao.INSTANCE, this, 104, Integer.valueOf(3));
        }

        sendVolume(CommandBuilder.getInstance().getVolumeLevels(1));
        sendVolume(CommandBuilder.getInstance().getStrengthLevels(1));
        // The intent must carry the video under "listmp4", because its URL is read at once.
        currentVideo = (Mp4Info)this.getIntent().getSerializableExtra("listmp4");//视频
        videoList=(List<Mp4Info>)this.getIntent().getSerializableExtra("list4");
        currentIndex =this.getIntent().getIntExtra("listposition", 0);//position
        videoUrl = currentVideo.getUrl();
        videoFrame = this.getVideoFrame(currentVideo.getUrl());
        // Wraps the frame, which may be null. The surface shows it as a poster until a play action
        // clears the background.
        BitmapDrawable drawable = new BitmapDrawable(videoFrame);

        progressSeekBar = (SeekBar) this.findViewById(R.id.animation_seekbar);
        progressSeekBar.setOnSeekBarChangeListener(new SeekListener(this));

        surfaceView = (SurfaceView) findViewById(R.id.animation_view);

        surfaceView.setBackground(drawable);
        surfaceView.setOnClickListener(this);
        videoPlayer = new VideoPlayerHelper(this.surfaceView, this.progressSeekBar,this);

        // Without a frame both sizes are 0, which selects portrait below.
        int width = videoFrame != null ? videoFrame.getWidth() : 0;
        int height = videoFrame != null ? videoFrame.getHeight() : 0;
        if(width > height){
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        else if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (width > height) {
            // Landscape scales the frame to the screen height and centres it with equal side
            // margins. A 1280x720 frame on a 2000x1000 screen scales to 1777 wide, leaving 111 px
            // on each side.
            int margin = (screenWidth - (width * screenHeight/height))/2;
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.setMargins(margin, 0, margin, 0);
            surfaceView.setLayoutParams(layout);
        }
        else {
            // Portrait scales to the screen width: 720x1280 on a 1000x2000 screen gives 1777 tall
            // and margins of 111. A zero width gives no margin.
            int margin = width > 0 ? (screenHeight - (height * screenWidth/width))/2 : 0;
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.setMargins(0, margin, 0, margin);
            surfaceView.setLayoutParams(layout);
        }
        // Runs after currentVideo is set, so initViews can fill the name views.
        this.initViews();
        IntentFilter playFilter = new IntentFilter();
        playFilter.addAction("currentplay");
        registerReceiver(playReceiver, playFilter);
    }


    /**
     * 播放状态销毁回调
     */
    @Override
    protected void onDestroy() {
        Log.i("ysh", "playmovie1---ondestory");
        unregisterReceiver(playReceiver);
        if(mediaPlayer != null){
            Log.i("ysh", "playmovie1---ondestory2");
            mediaPlayer.release();
            mediaPlayer = null;
        }
        app.activityList.remove(this);
        // Uploads only when play time was recorded. Both statics are then cleared, so the next
        // screen starts from zero.
        if(PlayMusicApplication.playTime > 0) {//如果大于0，发送记录
            uploadPlayRecord();

        }
        PlayMusicApplication.playTime=0;
        PlayMusicApplication.ssTime=0;
        videoPlayer.stop();
        super.onDestroy();
    }
    /**
     * 播放状态暂停回调
     */
    @Override
    protected void onPause() {
        // This also stops the application play timer; onResume restarts both if playState is still
        // 1.
        stopProgressTimer();
        super.onPause();
    }
    /**
     * 播放状态重新启动回调
     */
    @Override
    protected void onRestart() {
        // When the screen returns while playState is still 1 from before onStop, a new interval
        // starts and playback resumes.
        if (playState == 1) {
            playStartTime= (int) System.currentTimeMillis();
            videoPlayer.play();
        }
        super.onRestart();
    }
    /**
     * 播放状态继续回调
     */
    @Override
    public void onResume() {
        super.onResume();
        BluetoothSender.getInstance(getApplicationContext()).setCallback(this);
        if (playState == 1) {
            startProgressTimer();
        }
    }
    /**
     * 播放状态停止回调
     */
    @Override
    protected void onStop() {
        Log.i("ysh", "playmovie0---stop");
        // Pauses and adds the elapsed time to the total but leaves playState at 1, so onRestart
        // and onResume resume playback.
        if(playState == 1) {
            videoPlayer.pause();
            playEndTime= (int) System.currentTimeMillis();
            playDuration=playEndTime-playStartTime;
            PlayMusicApplication.playTime=playDuration+PlayMusicApplication.playTime;
        }
        if(mediaPlayer != null){
            Log.i("ysh", "playmovie0---onstop2");
            mediaPlayer.release();
            mediaPlayer = null;
        }
        videoPlayer.stop();
        super.onStop();
    }


}
