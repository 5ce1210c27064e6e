/*
 * A click on the attached view asks the update-device screen to show its exit confirmation dialog.
 */
package com.galledex.activity;

import android.view.View;

class UpdateDeviceClickListener implements View.OnClickListener {
    UpdateDeviceClickListener(UpdateDeviceActivity updateDeviceActivity) {
        activity = updateDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }

    final UpdateDeviceActivity activity;
}
