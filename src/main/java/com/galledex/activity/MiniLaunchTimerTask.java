/*
 * Timer task that posts what 12 to the activity's uiHandler, moving the work from the timer's
 * thread onto that handler's thread.
 */
package com.galledex.activity;

import android.os.Message;

import java.util.TimerTask;

class MiniLaunchTimerTask extends TimerTask {

    final MiniLaunchActivity activity;

    MiniLaunchTimerTask(MiniLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 12;
        activity.uiHandler.sendMessage(msg);
    }
}
