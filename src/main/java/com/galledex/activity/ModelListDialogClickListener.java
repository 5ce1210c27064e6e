package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

/**
 * Closes the reconnect dialog after stopping its custom view's progress animation.
 */
class ModelListDialogClickListener implements View.OnClickListener {

    final ModelListActivity activity;
    final DialogHorizontalView view;
    final AlertDialog dialog;

    ModelListDialogClickListener(
            ModelListActivity activity,
            DialogHorizontalView dialogViewReConnect,
            AlertDialog dialog) {
        this.activity = activity;
        this.view = dialogViewReConnect;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // The animation is stopped before the dialog is cancelled.
        view.stopProgress();
        dialog.cancel();

    }
}
