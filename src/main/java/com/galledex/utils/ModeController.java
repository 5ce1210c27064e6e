package com.galledex.utils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Play controller
 * 
 */
public class ModeController {
	private final static String TAG = "PlayMassageController";
	public static final int MODE_SINGLE_LOOP = 0;
	public static final int MODE_LIST_LOOP = 1;
	public static final int MODE_RANDOM = 2;
	/**
	 * PlayTimerTask has no case for MODE_SEQUENTIAL, so this mode never advances on a tick.
	 */
	public static final int MODE_SEQUENTIAL = 3;

	/**
	 * Package-private so PlayTimerTask can read and change them on the Timer thread.
	 */
	int currentIndex;
	int previousIndex;
	int playMode;
	boolean replayPending;
	boolean bombScheduled;
	int randomBombTime;
	int randomBombDelay;
	int randomBombClock;
	private boolean playing;
	private boolean unusedFlag;
	private Timer timer;
	/**
	 * List loop wraps at this count, and random mode picks from 0 to 11.
	 */
	public static final int ITEM_COUNT = 12;
	public static final int ALT_ITEM_COUNT = 13;
	private final static int MASSAGE_INTERVAL_MS = 4000;
	PlayListener playListener;
	private TimerTask timerTask;
	private Timer unusedTimer;
	

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * start the playing
	 * @param index the position begin to play
	 * @param playMode 
	 */
	public void startPlay2(int index, int playMode) {
		AppLogger.info(TAG, "ardis...startPlay()....index=" + index);
		currentIndex = index;
		// Because previousIndex is set equal to currentIndex, onTrackChanged here reports the same
		// value for both.
		previousIndex = currentIndex;
		this.playMode = playMode;
		if (!playing) {
			playing = true;
			if (playListener != null) {
				playListener.onPlayStarted(currentIndex);
			}
		} else {
			if (playListener != null) {
				playListener.onTrackChanged(currentIndex, previousIndex);
			}
		}

		// Only the first start creates the timer; later calls keep the running schedule. The first
		// tick comes 4000 ms after start.
		if (timer == null) {
			timer = new Timer();
			timerTask = new PlayTimerTask(this);
			timer.schedule(timerTask, MASSAGE_INTERVAL_MS, MASSAGE_INTERVAL_MS);

		}
	}

	/**
	 * stop the playing
	 */
	public void stopPlay2() {
		AppLogger.info(TAG, "ardis...stopPlay()");
		playing = false;
		bombScheduled = false;
		if (timer != null) {
			timerTask.cancel();
			timer.cancel();
			// Cleared so the next start builds a new Timer, since a cancelled Timer cannot be
			// scheduled again.
			timerTask = null;
			timer = null;

		}
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	/**
	 * Schedule a random bomb within the given time
	 * @param time The total time within which the bomb is triggered
	 */
	public void setRandomBomb2(int time) {
		bombScheduled = true;
		randomBombTime = time;
		Random random = new Random();
		// time must be positive or nextInt throws. The delay is in seconds, from 0 to time - 1,
		// measured by the 4-second ticks.
		randomBombDelay = random.nextInt(time);
		randomBombClock = 0;
		AppLogger.info(TAG, "ardis...setRandomBomb()" + "....randomTime="
				+ time + " 在" + randomBombDelay + "后扔炸弹");
	}

	/**
	 * cancel the random bomb
	 */
	public void cancelRandomBomb() {
		bombScheduled = false;
	}
	/**
	 * Sets the music play mode
	 * @param mode The play mode
	 */
	public void setPlayMode(int mode){
		playMode = mode;
	}

	/**
	 * define the Play state changeListener,and hold the reference for it
	 * 
	 */
	public interface PlayListener {

		void onTrackChanged(int current, int previous);

		void onPlayStarted(int current);

		void onRandomBombTriggered();

	}

	public void setPlayListener(PlayListener l) {
		playListener = l;
	}

	public ModeController() {
	}


}
