/*
 * Empties the password box each time the watched field's text changes. It must be attached to a
 * field other than the password box: on the password box, setText would call this watcher again
 * without end.
 */
package com.galledex.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginClearTextWatcher implements TextWatcher {
    final LoginActivity activity;


    LoginClearTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordEdit.setText(null);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable s) {
    }
}
