/*
 * Cancel handler for a shake dialog: it stops the dialog's progress view, clears the activity's
 * ready flag and then cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class ShakeCancelDialogListener implements View.OnClickListener {
    final ShakeActivity activity;
    final AlertDialog dialog;

    ShakeCancelDialogListener(ShakeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.dialogView.stopProgress();
        activity.ready = false;
        dialog.cancel();
    }
}
