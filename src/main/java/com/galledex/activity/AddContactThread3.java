/*
 * Runs the contact request on its own thread and hands a string resource id for the outcome to the
 * UI thread through FriendRequestAnswerTask.
 */
package com.galledex.activity;

import android.app.ProgressDialog;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a contact request from a background thread, then tells its outcome.
 */
class AddContactThread3 extends Thread {
    final SearchFriendsActivity activity;
    final String username;
    final ProgressDialog progressDialog;

    AddContactThread3(SearchFriendsActivity activity, String username, ProgressDialog progressDialog) {
        this.activity = activity;
        this.username = username;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Starts as the success message and is switched to the failure message only if addContact
        // throws EaseMobException; other exceptions are not caught here.
        int result = R.string.send_successful;
        try {
            // The request text is the session's username followed by the localized Add_a_friend
            // string.
            EMContactManager.getInstance().addContact(username, this.activity.session.getUsername() + this.activity.getResources().getString(R.string.Add_a_friend));
        } catch (EaseMobException e) {
            e.printStackTrace();
            result = R.string.send_failure_please;
        }
        activity.runOnUiThread(new FriendRequestAnswerTask(activity, progressDialog, result, false));
    }
}
