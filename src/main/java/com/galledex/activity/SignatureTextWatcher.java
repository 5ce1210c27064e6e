/*
 * Each edit is cut back to the limit, and the remaining-count view is refreshed.
 */
package com.galledex.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the signature within the activity's maxLength and shows how many characters are left.
 */
class SignatureTextWatcher implements TextWatcher {
    final EditSignatureActivity activity;

    SignatureTextWatcher(EditSignatureActivity activity) {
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
        // Anything past maxLength is deleted. For example, with maxLength 30 a paste that reaches
        // 35 loses characters 30 to 34. The delete fires afterTextChanged again, which then finds
        // length 30 and only updates the count.
        if (s.length() > activity.maxLength) {
            s.delete(activity.maxLength, s.length());
        }
        // Shows maxLength minus length: 0 at the limit, and never negative after the cut above.
        activity.wordCountView.setText(String.valueOf(activity.maxLength - s.length()));
    }
}
