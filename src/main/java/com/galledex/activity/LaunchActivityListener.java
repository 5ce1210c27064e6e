/*
 * Click handler that opens LaunchActivity with "from" set to 2, without asking for a result, and
 * then cancels the dialog it was given.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class LaunchActivityListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    final AlertDialog dialog;

    LaunchActivityListener(VoiceCallActivity voiceCallActivity, AlertDialog alertDialog) {
        activity = voiceCallActivity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 2);
        activity.startActivity(intent);
        dialog.cancel();
    }
}
