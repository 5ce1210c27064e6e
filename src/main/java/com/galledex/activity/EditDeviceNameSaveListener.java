/*
 * Save click handler that passes the name field's current text, untrimmed and possibly empty, to
 * submitName on the activity.
 */
package com.galledex.activity;

import android.view.View;

class EditDeviceNameSaveListener implements View.OnClickListener {
    final EditDeviceNameActivity activity;

    EditDeviceNameSaveListener(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitName(activity.nameEdit.getText().toString());
    }
}
