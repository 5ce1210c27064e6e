/*
 * Click handler that opens LaunchActivity with "from" set to 3 and request code 2, so the result
 * comes back to the VoiceCallActivity's onActivityResult; it then cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class LaunchActivityForResultListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    final AlertDialog dialog;

    LaunchActivityForResultListener(VoiceCallActivity voiceCallActivity, AlertDialog alertDialog) {
        activity = voiceCallActivity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 3);
        activity.startActivityForResult(intent, 2);
        dialog.cancel();
    }
}
