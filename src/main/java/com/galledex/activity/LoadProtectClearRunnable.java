/*
 * Sends a what-10 message to the activity's handler so that the typed code is cleared on that
 * handler's thread.
 */
package com.galledex.activity;

import android.os.Message;

/**
 * 清理键入内容
 */
class LoadProtectClearRunnable implements Runnable {
    final LoadProtectActivity activity;


    LoadProtectClearRunnable(LoadProtectActivity loadProtectActivity) {
        this.activity = loadProtectActivity;
    }


    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        msg.what = 10;
        activity.handler.sendMessage(msg);
    }
}
