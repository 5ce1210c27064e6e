package com.galledex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Run on the UI thread once a friend request's thread is done: closes its progress dialog and
 * tells whether the request went out; closeScreen also closes the screen that sent it.
 */
class FriendRequestAnswerTask implements Runnable {
    final Activity activity;
    final ProgressDialog progressDialog;
    final int message;
    final boolean closeScreen;

    FriendRequestAnswerTask(Activity activity, ProgressDialog progressDialog, int message, boolean closeScreen) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.message = message;
        this.closeScreen = closeScreen;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(message), Toast.LENGTH_SHORT).show();
        if (closeScreen) {
            activity.finish();
        }
    }
}
