/*
 * Plays one audio source at a time through a MediaPlayer that is created on first use and shared
 * through a static instance. play resets the player and prepares it asynchronously.
 * MusicPreparedListener then starts playback, reports the duration and starts a timer that fires
 * once per second, and on each tick MusicProgressTask reports the position. pause, resume and stop
 * cancel or restart that timer.
 */
package com.galledex.utils;

import android.media.MediaPlayer;

import java.util.Timer;

public class MusicPlayer {
	MediaPlayer player;
	MusicPlayerListener listener;

	private Timer progressTimer;
	public boolean paused;

	/**
	 * The single shared instance, created by the first getInstance call.
	 */
	private static MusicPlayer me;
	private static final String  TAG = "PlayMusic";


	/**设置监听接口*/
	public interface MusicPlayerListener {
		/**音视频准备好的时候调用的接口
		 * @param durationMs 总时长
		 */
		void onPrepared(int durationMs);

		/**音视频播放完成时候调用的接口*/
		void onCompletion();

		/**音视频播放进度变化*/
		void onProgress(int currentMs);
	}


	public static MusicPlayer getInstance() {
		if (me == null) {
			me = new MusicPlayer();			
		}
		return me;
	}

	/**播放指定路径下的音视频*/
	public void play(String url) {
		try {
			if (player == null) {
				player = new MediaPlayer();
				player.setOnCompletionListener(new MusicCompletionListener(this));
			}
			// Reset returns a reused player to the idle state, which setDataSource needs before a
			// new url is loaded.
			player.reset();
			player.setDataSource(url);
			player.prepareAsync();
			player.setOnPreparedListener(new MusicPreparedListener(this));
		} catch (Exception e) {
		}
	}

	/**暂停音乐*/
	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
			paused = true;
			cancelProgressTimer();
		}
	}

	/**音乐继续播放*/
	public void resume() {
		// stop also sets paused, but it nulls the player, so the player check keeps resume from
		// acting after a stop.
		if (paused && player != null) {
			player.start();
			paused = false;
			startProgressTimer();
		}
	}

	/**跳转到指定的播放位置*/
	public void seekTo3(int currentMs) {
		AppLogger.info(TAG, "robin...seekTo()...position="+currentMs);
		if(player != null){
			player.seekTo(currentMs);
		}
	}

	/**停止音乐播放，停止后音乐不可重新播放*/
	public void stop() {
		// Acts only while playing. It releases and drops the player, so the next play builds a new
		// MediaPlayer and attaches the completion listener again.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.release();
			player = null;
			paused = true;
			cancelProgressTimer();
		}
	}

	public boolean isPlaying() {
		return player != null ? player.isPlaying() : false;
	}	
	
	/**启动进度条同步*/
	final void startProgressTimer() {
		// Cancels any earlier timer first so at most one progress task runs; the first report
		// fires at once and then every 1000 ms.
		cancelProgressTimer();
		progressTimer = new Timer();
		progressTimer.schedule(new MusicProgressTask(this), 0, 1000);
	}

	/**取消进度条同步*/
	private void cancelProgressTimer() {
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
	}

	public void setListener(MusicPlayerListener listener) {
		this.listener = listener;
	}
}
