/*
 * Click handler that holds the settings activity and the AlertDialog it closes.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Stops the settings dialog view's animation and closes the dialog.
 */
class MySettingClearClickListener implements View.OnClickListener {

    final MySettingActivity activity;
    final AlertDialog dialog;

    MySettingClearClickListener(MySettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialogView is read from the activity at click time rather than captured at construction,
        // so it must be set before the click.
        activity.dialogView.stopProgress();
        dialog.cancel();

    }
}
