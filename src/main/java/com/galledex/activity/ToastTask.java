/*
 * When run, shows message as a short toast (duration 0) over the VoiceCallActivity, so it can be
 * posted to the UI thread.
 */
package com.galledex.activity;

import android.widget.Toast;

class ToastTask implements Runnable {
    final VoiceCallActivity activity;

    final String message;

    ToastTask(VoiceCallActivity voiceCallActivity, String msg) {
        activity = voiceCallActivity;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 0).show();
    }
}
