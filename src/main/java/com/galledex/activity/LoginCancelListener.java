/*
 * Clears LoginActivity's loggingIn flag when a dialog is cancelled, so a later chat-login error
 * shows no toast.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;


    LoginCancelListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loggingIn = false;
    }
}
