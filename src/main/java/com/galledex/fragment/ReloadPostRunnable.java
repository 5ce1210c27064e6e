/*
 * Schedules ReloadRefreshRunnable one second later on a Handler bound to the Looper of whatever
 * thread runs this, so that thread must have a Looper.
 */
package com.galledex.fragment;

import android.os.Handler;

class ReloadPostRunnable implements Runnable {
    final HBChatMessageFragment fragment;

    ReloadPostRunnable(HBChatMessageFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new ReloadRefreshRunnable(this), 1000L);
    }
}
