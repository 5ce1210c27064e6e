/*
 * Bound service that drives an automatic track cycle and a randomized pause timer, and reports
 * each change as an ACTION_PLAY_MODE broadcast holding a track index. playTrack starts, toggles or
 * clears a 4-second Timer whose PlayTrackTask advances currentTrack by playMode. setTimerLevel
 * starts a second Timer whose RandomDelayTask fires at random points within each period. The timer
 * threads read and write currentTrack, playMode, timerLevel and playEnabled alongside the caller's
 * thread.
 */
package com.galledex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class PlayModeService extends Service {
    public static final String ACTION_PLAY_MODE = "com.cst.galledex.play.mode";
    public static final int TOTAL_TRACKS = 12;
    /**
     * Equals 13, one past the last track index; playTrack treats it as a sentinel, not a real
     * track.
     */
    public static final int MODE_SPECIAL = TOTAL_TRACKS + 1;
    public static final int MODE_NONE = 0;
    public static final int MODE_SEQUENTIAL = 1;
    public static final int MODE_RANDOM = 2;
    /**
     * These negative commands for setTimerLevel are kept apart from ordinary levels, which go to
     * the else branch.
     */
    public static final int COMMAND_RESET = -1;
    public static final int COMMAND_DISABLE = -2;
    public static final int COMMAND_ENABLE = -3;
    private final String LOG_TAG = "PlayModeService";
    private final IBinder binder = new LocalBinder();
    /**
     * -1 means no track is selected; PlayTrackTask does nothing while it holds this value.
     */
    int currentTrack = -1;
    int playMode = MODE_NONE;
    private Timer modeTimer = null;
    private Timer pauseTimer = null;
    private TimerTask modeTimerTask = null;
    private TimerTask pauseTimerTask = null;
    int timerLevel = -1;
    boolean playEnabled = true;
    /**
     * Set after the special index so the next playTrack call with the current index restarts the
     * cycle instead of toggling it off.
     */
    private boolean forceMode = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Uses the same class-wide lock as playTrack, so a track change cannot race the teardown
        // of the timers.
        synchronized (PlayModeService.class) {
            cancelModeTimers();
            cancelPauseTimers();
        }
        super.onDestroy();
    }

    /**
     * 取消播放所有曲目，直到其他操作
     */
    private void cancelModeTimers() {
        if (null != modeTimer) {
            modeTimer.cancel();
        }
        if (null != modeTimerTask) {
            modeTimerTask.cancel();
        }
        modeTimer = null;
        modeTimerTask = null;
    }

    /**
     * The first run comes after 4 s and then every 4 s, on the Timer's own thread, not the main
     * thread.
     */
    private void startModeTimer() {
        modeTimer = new Timer();
        modeTimerTask = new PlayTrackTask(this);
        modeTimer.schedule(modeTimerTask, 4000, 4000);
    }

    /**
     * 取消延迟播放
     */
    private void cancelPauseTimers() {
        if (null != pauseTimerTask) {
            pauseTimerTask.cancel();
            pauseTimerTask = null;
        }
        if (null != pauseTimer) {
            pauseTimer.cancel();
            pauseTimer = null;
        }
        // Clearing the pause timer always turns playback back on, which is why the level branch in
        // setTimerLevel sets playEnabled to false before calling this.
        playEnabled = true;
    }

    private void startPauseTimer() {
        pauseTimer = new Timer();
        pauseTimerTask = new RandomDelayTask(this);
        // Runs at once, then once per period. Level 0 gives (0+2)*15*1000 = 30000 ms and level 1
        // gives 45000 ms. A level below -2 gives a non-positive period, which Timer.schedule
        // rejects with an IllegalArgumentException.
        pauseTimer.schedule(pauseTimerTask, 0, (timerLevel + 2) * 15 * 1000);
    }

    /**
     * Example: playTrack(3) when idle starts the 4-second cycle from track 3, and a second
     * playTrack(3) stops it and sets currentTrack to -1. After playTrack(13), forceMode makes the
     * next call start the cycle even with the same index. Every call cancels the running cycle
     * first.
     */
    public void playTrack(int index) {
        synchronized (PlayModeService.class) {
            cancelModeTimers();
            if (-1 == index) {
                currentTrack = index;
                sendModeBroadcast(currentTrack, 5);
            } else if (MODE_SPECIAL == index) {
                forceMode = true;
                sendModeBroadcast(MODE_SPECIAL, 6);
            } else {
                if (currentTrack == index && !forceMode) {
                    currentTrack = -1;
                    sendModeBroadcast(currentTrack, 8);
                } else {
                    forceMode = false;
                    currentTrack = index;
                    startModeTimer();
                    sendModeBroadcast(currentTrack, 7);
                }
            }
        }
    }

    /**
     * Not synchronized, unlike playTrack; only the reset and level branches touch the pause timer.
     */
    public void setTimerLevel(int timer) {
        if (timer == COMMAND_RESET) {
            timerLevel = timer;
            cancelPauseTimers();
        } else if (timer == COMMAND_ENABLE) {
            playEnabled = true;
        } else if (timer == COMMAND_DISABLE) {
            playEnabled = false;
        } else {
            // The level branch turns playback off and restarts the pause timer with the new
            // period, so an earlier level's timer never keeps running alongside it.
            playEnabled = false;
            timerLevel = timer;
            cancelPauseTimers();
            startPauseTimer();
            sendModeBroadcast(currentTrack, 9);
        }
    }

    public void setPlayMode(int mode) {
        playMode = mode;
    }

    /**
     * Only the index extra is put in the intent; the second argument does not reach receivers.
     */
    final void sendModeBroadcast(int index, int timer) {
        Intent intent = new Intent();
        intent.setAction(ACTION_PLAY_MODE);
        intent.putExtra("index", index);
        sendBroadcast(intent);
    }

    /**
     * Lets bound clients in the same process call playTrack, setTimerLevel and setPlayMode
     * directly.
     */
    public class LocalBinder extends Binder {
        public PlayModeService getService() {
            return PlayModeService.this;
        }
    }
}
