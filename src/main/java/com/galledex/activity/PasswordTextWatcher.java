/*
 * TextWatcher typed on plain Activity so any screen can attach it. All three of its callbacks are
 * empty.
 */
package com.galledex.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher on the new-password fields (forgotten password, register). Its screens hand it nothing
 * but themselves and keep their password fields private, and nothing reads a result from it: it
 * leaves the text as typed (both screens trim the password when they send it).
 */
class PasswordTextWatcher implements TextWatcher {
    final Activity activity;

    /**
     * Accepting any Activity is what lets both the register screen and the forgotten-password
     * screen share this one class.
     */
    PasswordTextWatcher(Activity activity) {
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
