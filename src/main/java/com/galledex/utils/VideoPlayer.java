/*
 * Plays a video url onto a SurfaceView and keeps a SeekBar and an optional listener in step with
 * playback. The MediaPlayer is created only in surfaceCreated, so play passes the url to
 * VideoPrepareThread, which waits for the player before loading and starting it. onPrepared sets
 * the seek bar range and starts a once-per-second timer whose tasks move to the activity's UI
 * thread to push the position. When the surface is destroyed, playback pauses and the timer stops.
 * When the surface returns, the same player is attached again and restarts unless the user paused
 * it.
 */
package com.galledex.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.util.Timer;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
	private static final String TAG = "PlayerVideo";

	private SurfaceView surfaceView;
	
	private SurfaceHolder surfaceHolder;
	

	private boolean restarting;
	
	
	public  MediaPlayer player;

	/**
	 * Position in milliseconds, written by the timer updaters and saved in surfaceDestroyed.
	 */
	int playPosition;

	SeekBar seekBar;

	Activity activity;


	VideoPlayerListener listener;

	private Timer progressTimer;

	/**
	 * Set by callers through setUserPaused; surfaceCreated reads it to decide whether to resume
	 * playback on its own.
	 */
	private boolean userPaused;//是否手动暂停播放

	/**设置监听接口*/
	public interface VideoPlayerListener {
		/**音视频准备好的时候调用的接口
		 * @param durationMs 总时长
		 */
		void onPrepared2(int durationMs);

		/**音视频播放完成时候调用的接口*/
		void onCompletion2();

		/**音视频播放进度变化*/
		void onProgress(int currentMs);

		/**视频尺寸变化*/
		void onVideoSizeChanged2(int videoWidth, int videoHeight);
	}


	/**设置监听器*/
	public void setListener(VideoPlayerListener listener) {
		this.listener = listener;
	}

	public VideoPlayer(SurfaceView surfaceView, SeekBar seekBar, Activity activity) {		
		this.seekBar = seekBar;
		this.activity = activity;
		this.surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);	
		this.surfaceView = surfaceView;
	}

	public void play(String url){
		AppLogger.info(TAG, "robin...playUrl()..播放视频.");
		// Loading runs on its own thread because the player may not exist yet and prepare blocks
		// until the source is ready.
		VideoPrepareThread vpt= new VideoPrepareThread(this, url);
		vpt.start();
	}

	/**
	 * start2, pause, stop and seekTo4 call the player with no null check, so they need a player
	 * that surfaceCreated has built and release has not yet cleared.
	 */
	public void start2() {
		player.start();
		startProgressTimer();
	}

	public void pause() {
		player.pause();
		cancelProgressTimer();
	}

	public void stop() {
		player.stop();
	}

	/**跳转到指定的播放位置*/
	public void seekTo4(int progress) {
		AppLogger.info(TAG, "robin...seekTo()...position="+progress);
		player.seekTo(progress);		
	}



	/**播放界面关闭时，调用此方法释放掉播放资源，也可以调用pause方法暂停播放。*/
	public void release() {
		AppLogger.info(TAG,"robin..释放播放视频的资源");
		// Cancelling the timer first means no further progress tasks are scheduled against the
		// player that is about to be released.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		if (player != null) {
			// stop throws IllegalStateException in states where stopping is not allowed; it is
			// caught so that release and nulling still happen.
			try {
				player.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			player.release();
			player = null;
		}
		
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		AppLogger.info(TAG, "robin....surfaceChanged()");
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		AppLogger.info(TAG, "robin....surfaceCreated()");
		// First surface: the player is built here because setDisplay needs the holder, and the
		// buffering, prepared, completion and size callbacks all point back to this object.
		if(player == null){
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setOnBufferingUpdateListener(this);
			player.setOnPreparedListener(this);
			player.setOnCompletionListener(this);
			player.setOnVideoSizeChangedListener(this);
			player.setDisplay(holder);	

		}else{
			try {				
				AppLogger.info(TAG, "robin....surfaceCreated()...重新播放..playPosition="+playPosition);			
				restarting = true;	
				// On a surface that returns, the existing player keeps its state, so only the
				// display is attached again.
				player.setDisplay(holder);	
				
				if(!userPaused){
					AppLogger.info(TAG, "robin....不是人为暂停，需要自动播放");
					player.start();
					// surfaceDestroyed has already cancelled the previous timer, so a new one is
					// created directly; VideoProgressTask updates the seek bar in the same way
					// VideoSyncTask does.
					progressTimer = new Timer();
					progressTimer.schedule(new VideoProgressTask(this), 0, 1000);
				}else{
					AppLogger.info(TAG, "robin....是人为暂停，不自动播放");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 

		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {	
		AppLogger.info(TAG, "robin....surfaceDestroyed()");
		if(player != null && player.isPlaying()){
			// The position is saved only while playing; a paused video keeps the last position
			// written by the timer.
			playPosition = player.getCurrentPosition();
			player.pause();
		}
		cancelProgressTimer();
	}

	/**取消进度条同步*/
	private void cancelProgressTimer() {
		if(progressTimer != null){
			progressTimer.cancel();
			progressTimer = null;
		}
	}

	/**启动进度条同步*/
	private void startProgressTimer() {
		// Cancels any running timer so only one sync task is scheduled; the first update runs at
		// once and then every 1000 ms.
		if(progressTimer != null){
			progressTimer.cancel();
			progressTimer = null;
		}
		progressTimer = new Timer();
		progressTimer.schedule(new VideoSyncTask(this), 0, 1000);
	}

	private int videoWidth;
	private int videoHeight;
	private int pendingPosition;

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i("", "robin....PlayerVideo...onPrepared()");
		videoWidth = player.getVideoWidth();

		videoHeight = player.getVideoHeight();

		// A width or height of 0 means no video size is known; in that case starting, the seek bar
		// range, the listener call and the timer are all skipped.
		if (videoHeight != 0 && videoWidth != 0) {			
			player.start();
			int maxDuration = player.getDuration();

			// The seek bar range equals the duration in milliseconds, so the progress values that
			// the timer tasks set are positions in milliseconds.
			seekBar.setMax(maxDuration);

			if (listener != null) {
				listener.onPrepared2(maxDuration);
			}

			startProgressTimer();
		}		

	}

	
	public boolean isUserPaused() {
		return userPaused;
	}

	public void setUserPaused(boolean userPaused) {
		this.userPaused = userPaused;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AppLogger.info(TAG,"robin.....播放完成");
		// Stops position updates once playback ends, so the seek bar keeps its last value.
		if(progressTimer != null){
			progressTimer.cancel();
			progressTimer = null;
		}
		if (listener != null) {
			listener.onCompletion2();
		}
		
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Maps the buffered percentage onto the seek bar range with long arithmetic so the product
		// cannot overflow an int; for example, max 60000 at 50 percent gives 30000.
		seekBar.setSecondaryProgress((int) ((long) seekBar.getMax() * percent / 100));
		// Scales the position to the seek bar range, e.g. max 1000, position 30000, duration 60000
		// gives 500; duration 0 gives 0.
		int duration = player.getDuration();
		int currentProgress = duration > 0 ? (int) ((long) seekBar.getMax() * player.getCurrentPosition() / duration) : 0;
		Log.i("","robin....onBufferingUpdate...bufferingProgress="+percent+" currentProgress="+currentProgress);
	}



	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Passes the reported width and height to the listener unchanged.
		if (listener != null) {
			listener.onVideoSizeChanged2(width, height);
		}			
	}




}
