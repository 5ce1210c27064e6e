/*
 * Runs a background Android service that tracks a play mode and a rotation level, drives two
 * independent java.util.Timer schedules, and reports mode changes as broadcasts. Bound clients
 * call setMode to switch, toggle or pin a mode, and handleCommand to change the level and the idle
 * flag. Each mode change restarts a 4-second mode timer, and each new level restarts a rotation
 * timer whose period depends on that level. The mode timer is guarded by a class-wide lock, while
 * the rotation timer is not.
 */
package com.galledex.hackbuteer.hackbuteer.massage.playService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class PlayModeService extends Service {
    private final String tag = "PlayModeService";
    /**
     * Handed to every client in onBind; the binder keeps a reference to this service so that
     * clients can call its methods directly.
     */
    private final IBinder binder  = new PlayModeBinder(this);
    int playMode = -1;
    int volume = 0;

    private Timer modeTimer = null;
    private TimerTask modeTask = null;

    private Timer rotateTimer = null;
    private TimerTask rotateTask = null;

    int level = -1;

    boolean idle = true;

    /**
     * Set by mode 13. While it is set, choosing the current mode again restarts that mode instead
     * of switching it off.
     */
    private boolean pinned = false;

    public PlayModeService() {
    }

    /**
     * Cancels the Timer and its task, then drops both. A cancelled Timer cannot schedule again, so
     * startModeTimer always builds a new one.
     */
    private void stopTimers() {
        if(modeTimer != null) {
            modeTimer.cancel();
        }
        if(modeTask != null) {
            modeTask.cancel();
        }

        modeTimer = null;
        modeTask = null;
    }

    /**
     * Only the code goes into the broadcast, as the "index" extra, so receivers cannot see the
     * source value.
     */
    final void broadcastState(int code, int source){


        Intent i = new Intent();
        i.setAction("com.cst.galledex.play.mode");
        i.putExtra("index", code);
        sendBroadcast(i);
    }

    private void startModeTimer() {
        modeTimer = new Timer();

        modeTask = new ModeTimerTask(this);

        // The first run comes 4 s after the call and then repeats every 4 s until stopTimers is
        // called.
        modeTimer.schedule(modeTask, 4000, 4000);
    }


    private void stopRotation() {
        if(rotateTask != null) {
            rotateTask.cancel();
            rotateTask = null;
        }
        if(rotateTimer != null) {

            rotateTimer.cancel();
            rotateTimer = null;
        }

        // Stopping rotation always leaves the service idle, whatever the command that caused it.
        idle = true;
    }

    private void startRotation() {
        rotateTimer = new Timer();
        rotateTask = new RotationTimerTask(this);
        // period grows with the level: (level + 2) * 15 seconds
        rotateTimer.schedule(rotateTask, 0, (level  + 2) * 15 * 1000);
    }

    public void setMode(final int mode) {

        // Locks on the class object, so this block and the stopTimers call in onDestroy never
        // overlap, even across instances.
        synchronized (PlayModeService.class) {

            stopTimers();

            if(-1 == mode) {
                playMode = -1;
                broadcastState(playMode, 5);
            } else if(13 == mode) {
                // Pinning does not change playMode and does not restart the mode timer, which
                // stopTimers has just cancelled.
                pinned = true;
                broadcastState(13, 6);
            } else {
                // selecting the current mode again switches it off
                if(playMode == mode && !pinned) {
                    playMode = -1;
                    broadcastState(playMode, 8);
                } else {
                    // For example, if playMode is 3 and the service is pinned, setMode(3) reaches
                    // this branch, unpins, and restarts mode 3.
                    pinned = false;
                    playMode = mode;
                    startModeTimer();
                    broadcastState(playMode, 7);
                }
            }

        }
    }

    /**
     * -1 stops rotation, -3 and -2 only set the idle flag, and any other value becomes the new
     * level and restarts rotation. Only that last case sends a broadcast, which carries the
     * current playMode.
     */
    public void handleCommand(int what) {

        if(what == -1) {

            level = what;
            stopRotation();

        } else if(what == -3) {
            idle = true;
        } else if(what == -2) {
            idle = false;
        } else {
            idle = false;
            level = what;

            stopRotation();
            startRotation();

            broadcastState(playMode, 9);
        }
    }

    public void setVolume(int vol) {
        volume = vol;
    }

    @Override
    public void onDestroy() {
        // Takes the same lock as setMode so that a mode change cannot start a timer while teardown
        // is cancelling it.
        synchronized (PlayModeService.class) {
            stopTimers();
        }
        stopRotation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
