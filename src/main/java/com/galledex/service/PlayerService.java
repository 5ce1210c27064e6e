/*
 * Android service that plays tracks from a list loaded through Mp3Dao when the service is created.
 * Each start intent carries a url, a listPosition and an MSG command code. onStart dispatches on
 * that code to play, pause, stop, resume, step to the previous or next track, seek, or trigger a
 * progress update. Playback is asynchronous: playFrom resets the player and prepares it, then
 * StartOnPreparedListener starts it and broadcasts the duration. A receiver registered for
 * ACTION_CTL only changes playMode, and onDestroy unregisters it and releases the player.
 */
package com.galledex.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.galledex.beans.Mp3Info;
import com.galledex.databese.Mp3Dao;
import com.galledex.hackbuteer.PlayMusicApplication;

import java.io.IOException;
import java.util.List;

public class PlayerService extends Service{
	public static final String ACTION_UPDATE = "com.fragment_music.action.UPDATE_ACTION";
	public static final String ACTION_CTL = "com.fragment_music.action.CTL_ACTION";
	public static final String ACTION_MUSIC_CURRENT = "com.fragment_music.action.MUSIC_CURRENT";
	public static final String ACTION_MUSIC_DURATION = "com.fragment_music.action.MUSIC_DURATION";
	MediaPlayer mediaPlayer;
	private PlayMusicApplication app;
	int duration;
	String currentUrl;
	int currentIndex = 0;
	private int unusedCounter;
	private int unusedFlag;
	int currentPosition;
	List<Mp3Info> playlist;
	private boolean paused;
	Handler progressHandler = new ProgressHandler(this);
	int playMode;
	private int command;
	private MyReceiver controlReceiver;
	@Override
	public void onCreate() {
		app = (PlayMusicApplication) getApplication();
		mediaPlayer = new MediaPlayer();
		// 默认列表循环
		playMode = 3;
		
		// The playlist is read once here; if it is empty, currentUrl stays unset until a start
		// intent supplies one.
		playlist = Mp3Dao.getMp3Infos(this);
		if (playlist.size() != 0) {
			currentUrl = playlist.get(currentIndex).getUrl();
		}
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		controlReceiver = new MyReceiver();
		IntentFilter filter = new IntentFilter(ACTION_CTL);
		registerReceiver(controlReceiver, filter);
		super.onCreate();
	}

	/**
	 * Math.random() is below 1.0, so the result lies in [0, from), e.g. from = 5 gives 0 to 4.
	 */
	protected int randomIndex(int from) {
		return (int) (Math.random() * from);
	}

	/**
	 * Only control values 1, 3 and 4 change playMode; any other value, including the -1 default
	 * for a missing extra, leaves it unchanged.
	 */
	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 1 单曲循环，3 列表循环，4 随机播放
			switch (intent.getIntExtra("control", -1)) {
			case 1:
				playMode = 1;
				break;
			case 3:
				playMode = 3;
				break;
			case 4:
				playMode = 4;
				break;
			}
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind and must drive the service with start intents
		// and broadcasts.
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		// When the system restarts the service with a null intent, command keeps its previous
		// value, so the last command runs again.
		if (intent != null) {
			currentUrl = intent.getStringExtra("url");
			this.currentIndex = intent.getIntExtra("listPosition", -1);
			command = intent.getIntExtra("MSG", 0);
		}

		if (command == 1) {
			// 播放
			playFrom(0);
		} else if (command == 2) {
			// 暂停
			pausePlayback();

		} else if (command == 3) {
			// 停止
			resetPlayer();

		} else if (command == 4) {
			// 继续
			resumePlayback();
		} else if (command == 5) {
			// 上一首
			playPrevious();
		} else if (command == 6) {
			// 下一首
			playNext();

		} else if (command == 7) {
			// 进度改变
			int progress = intent.getIntExtra("progress", -1);
			// progress is a percentage of the track length, e.g. 50 with a 240000 ms duration
			// gives 120000 ms.
			int time = (int) (progress * playlist.get(currentIndex)
					.getDuration() / 100L);
			try {
				mediaPlayer.seekTo(time);
				mediaPlayer.setDataSource(currentUrl);
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new PreparedListener(this));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		} else if (command == 8) {
			// 更新播放进度
			progressHandler.sendEmptyMessage(1);
		}
		super.onStart(intent, startId);
	}

	/**
	 * reset() returns the player to the idle state that setDataSource requires, and prepareAsync
	 * lets the prepared listener start playback later. Any exception is swallowed, so a bad url
	 * leaves the player silent.
	 */
	final void playFrom(int position) {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(currentUrl);
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(new StartOnPreparedListener(position));
			progressHandler.sendEmptyMessage(1);
		} catch (Exception e) {
		}
	}

	private void pausePlayback() {
		// The paused flag is set only when this method actually paused a playing track, which is
		// what resumePlayback checks.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		}
	}

	private void resumePlayback() {
		if (paused) {
			mediaPlayer.start();
			paused = false;
		}

	}

	/**
	 * 播放前一首歌
	 */
	private void playPrevious() {
		// The broadcast carries the index before it is wrapped. A negative index wraps to the last
		// entry, e.g. -1 with 10 tracks becomes 9.
		Intent intent = new Intent(ACTION_UPDATE);
		intent.putExtra("current", currentIndex);
		sendBroadcast(intent);
		if (currentIndex < 0) {
			currentIndex = playlist.size() - 1;
		}
		playFrom(0);
	}

	/**
	 * 播放下一首歌
	 */
	private void playNext() {
		Intent intent = new Intent(ACTION_UPDATE);
		intent.putExtra("current", currentIndex);
		sendBroadcast(intent);
		// An index past the end wraps to the first track, e.g. 10 with 10 tracks becomes 0.
		if (currentIndex >= playlist.size()) {
			currentIndex = 0;
		}
		playFrom(0);
	}

	private void resetPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			try {
				// After stop(), MediaPlayer must be prepared again before it can be started.
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(controlReceiver);
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
		private int startPosition;
		public StartOnPreparedListener(int startPosition) {
			this.startPosition = startPosition;
		}
		@SuppressWarnings("deprecation")
		@Override
		public void onPrepared(MediaPlayer mp) {
			// A start position of 0 skips the seek, and playFrom is called with 0 throughout this
			// file.
			if (startPosition > 0) {
				mediaPlayer.seekTo(startPosition);
			}
			mediaPlayer.start();
			Intent intent = new Intent();
			intent.setAction(ACTION_MUSIC_DURATION);
			// The duration is kept in a field and broadcast together with the current index.
			duration = mediaPlayer.getDuration();
			intent.putExtra("duration", duration);
			intent.putExtra("listPosition", currentIndex);
			sendBroadcast(intent);
		}
	}
}
