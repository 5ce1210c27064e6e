/*
 * Cancel listener that clears loggingIn, so ImLoginCallback skips its failure toast if the chat
 * login later fails.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;


    LoginDialogCancelListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loggingIn = false;
    }
}
