/*
 * Dispatches messages for ProtectActivity on the handler's thread: what 0x0a triggers
 * onDelayedCheck and every other code is ignored.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

class ProtectHandler extends Handler {
    final ProtectActivity activity;

    ProtectHandler(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x0a :
                activity.onDelayedCheck();
                break;
        }
    }
}
