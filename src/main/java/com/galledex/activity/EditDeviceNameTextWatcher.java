/*
 * TextWatcher attached by EditDeviceNameActivity. All three of its callbacks have empty bodies, so
 * attaching it leaves both the field and the activity as they are.
 */
package com.galledex.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the device name field. The name is checked only when it is saved (submitName), so typing
 * changes nothing here.
 */
class EditDeviceNameTextWatcher implements TextWatcher {
    final EditDeviceNameActivity activity;

    EditDeviceNameTextWatcher(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
