/*
 * Handler for shake progress messages: what 0x333 sets the loading bar to arg1 and at once reposts
 * activity.pollRunnable, so polling continues as long as that runnable keeps sending 0x333.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

class ShakeProgressHandler extends Handler {
    final ShakeActivity activity;

    ShakeProgressHandler(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x333:
                activity.loadingBar.setProgress(msg.arg1);
                postDelayed(activity.pollRunnable, 0);
                break;
        }
    }
}
