/*
 * Click handler for a button in the draw-model screen's progress dialog that closes that dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class DrawModelDialogClickListener implements View.OnClickListener {
    final DrawModelActivity activity;
    final DialogHorizontalView dialogView;
    final AlertDialog dialog;

    DrawModelDialogClickListener(DrawModelActivity activity, DialogHorizontalView dialogView, AlertDialog dialog) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Progress in the horizontal view stops before the cancel, so it no longer runs once the
        // dialog is gone.
        dialogView.stopProgress();
        dialog.cancel();
    }
}
