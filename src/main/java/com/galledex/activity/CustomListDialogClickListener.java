/*
 * Click handler for a button inside the custom-list dialog that closes that dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class CustomListDialogClickListener implements View.OnClickListener {
    final CustomListActivity activity;
    final DialogHorizontalView dialogView;
    final AlertDialog dialog;

    CustomListDialogClickListener(CustomListActivity activity, DialogHorizontalView dialogView, AlertDialog dialog) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The progress in the horizontal dialog view is stopped first, so it no longer runs once
        // the dialog is cancelled.
        dialogView.stopProgress();
        dialog.cancel();
    }
}
