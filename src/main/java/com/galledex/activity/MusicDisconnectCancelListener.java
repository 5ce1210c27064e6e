/*
 * Click handler for the music-disconnect dialog: it stops the activity's dialog progress view and
 * then cancels the dialog, leaving the activity's ready flag untouched.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class MusicDisconnectCancelListener implements View.OnClickListener {
    final ShakeActivity activity;
    final AlertDialog dialog;

    MusicDisconnectCancelListener(ShakeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.dialogView.stopProgress();
        dialog.cancel();
    }
}
