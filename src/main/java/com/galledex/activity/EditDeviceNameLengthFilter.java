/*
 * InputFilter that keeps the field's text unchanged: typed or pasted text is replaced by an empty
 * string, and a deletion, whose source is empty, is replaced by the removed text itself.
 */
package com.galledex.activity;

import android.text.InputFilter;
import android.text.Spanned;

class EditDeviceNameLengthFilter implements InputFilter {
    final EditDeviceNameActivity activity;

    EditDeviceNameLengthFilter(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        if (s.length() < 1) {
            return dest.subSequence(dstart, dend);
        }
        return "";
    }
}
