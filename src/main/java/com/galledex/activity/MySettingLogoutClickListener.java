package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens the launch screen with "from" 1, then stops the dialog view's animation and closes the
 * dialog.
 */
class MySettingLogoutClickListener implements View.OnClickListener {

    final MySettingActivity activity;
    final AlertDialog dialog;

    MySettingLogoutClickListener(MySettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 1);
        activity.startActivity(intent);
        activity.dialogView.stopProgress();
        dialog.cancel();

    }

}
