/*
 * The retry control of the update-device screen shows the exit dialog, the same call the plain
 * click listener makes.
 */
package com.galledex.activity;

import android.view.View;

class UpdateDeviceRetryClickListener implements View.OnClickListener {
    UpdateDeviceRetryClickListener(UpdateDeviceActivity updateDeviceActivity) {
        activity = updateDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }

    final UpdateDeviceActivity activity;

}
