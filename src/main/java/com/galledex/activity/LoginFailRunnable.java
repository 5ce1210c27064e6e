/*
 * Run through runOnUiThread after a failed chat login. It reaches the login activity through the
 * callback's activity field, dismisses its loading dialog and shows the short login-failed toast.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.hackbuteer.R;

class LoginFailRunnable implements Runnable {
    final ImLoginCallback imLoginCallback;


    LoginFailRunnable(ImLoginCallback imLoginCallback) {
        super();
        this.imLoginCallback = imLoginCallback;
    }


    @Override
    public void run() {
        imLoginCallback.activity.loadingDialog.dismiss();
        Toast.makeText(
                imLoginCallback.activity.getApplicationContext(),
                imLoginCallback.activity.getResources().getString(R.string.faile_login),
                Toast.LENGTH_SHORT
        ).show();
    }
}
