/*
 * Closes the update-device screen by calling finish when the attached view is clicked.
 */
package com.galledex.activity;

import android.view.View;

class UpdateDeviceFinishClickListener implements View.OnClickListener {
    UpdateDeviceFinishClickListener(UpdateDeviceActivity updateDeviceActivity) {
        activity = updateDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final UpdateDeviceActivity activity;

}
