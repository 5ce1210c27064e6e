/*
 * Runnable that sends a fresh message with what 0x0a to the activity's handler, the code
 * ProtectHandler routes to onDelayedCheck.
 */
package com.galledex.activity;

import android.os.Message;

class ProtectMessageRunnable implements Runnable {
    final ProtectActivity activity;

    ProtectMessageRunnable(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0x0a;
        activity.handler.sendMessage(msg);
    }
}
