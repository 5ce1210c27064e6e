package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Resets the settings dialog view and closes the dialog.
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
        activity.dialogView.reset();
        dialog.cancel();

    }
}
