/*
 * InputFilter that returns null for every edit, which tells Android to accept the change exactly
 * as entered.
 */
package com.galledex.activity;

import android.text.InputFilter;
import android.text.Spanned;

class EditDeviceNameNoOpFilter implements InputFilter {
    final EditDeviceNameActivity activity;

    EditDeviceNameNoOpFilter(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
