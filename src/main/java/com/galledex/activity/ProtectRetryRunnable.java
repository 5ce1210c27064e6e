/*
 * Runnable identical in effect to ProtectMessageRunnable: it sends what 0x0a to the activity's
 * handler to request onDelayedCheck.
 */
package com.galledex.activity;

import android.os.Message;

class ProtectRetryRunnable implements Runnable {
    final ProtectActivity activity;

    ProtectRetryRunnable(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 0x0a;
        activity.handler.sendMessage(msg);
    }
}
