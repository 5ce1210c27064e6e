/*
 * Back click handler that finishes EditDeviceNameActivity without submitting the name being
 * edited.
 */
package com.galledex.activity;

import android.view.View;

class EditDeviceNameBackListener implements View.OnClickListener {
    final EditDeviceNameActivity activity;

    EditDeviceNameBackListener(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
