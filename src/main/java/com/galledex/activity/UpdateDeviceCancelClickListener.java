/*
 * Handles the cancel control of the update screen's exit dialog by cancelling that dialog, which
 * was passed in at construction; the activity is not touched.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class UpdateDeviceCancelClickListener implements View.OnClickListener {
    UpdateDeviceCancelClickListener(UpdateDeviceActivity updateDeviceActivity,
                                           AlertDialog exitDialog) {
        activity = updateDeviceActivity;
        dialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

    final AlertDialog dialog;
    final UpdateDeviceActivity activity;
}
