/*
 * Click handler that cancels the given settings AlertDialog; cancel() also runs any cancel
 * listener set on it.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class MySettingDialogCancelListener implements View.OnClickListener {

    final MySettingActivity activity;
    final AlertDialog dialog;

    MySettingDialogCancelListener(MySettingActivity mySettingActivity, AlertDialog dialog) {
        activity = mySettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
