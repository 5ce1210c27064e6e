/*
 * Timer task that posts a message with what 12 to LaunchActivity's connectionHandler on each run,
 * so the progress update runs on the handler's thread.
 */
package com.galledex.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 进度显示TASK.
 */
class LaunchProgressTask extends TimerTask {
    final LaunchActivity activity;


    LaunchProgressTask(LaunchActivity launchActivity) {
        super();
        this.activity = launchActivity;
    }


    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 12;
        activity.connectionHandler.sendMessage(msg);
    }
}
