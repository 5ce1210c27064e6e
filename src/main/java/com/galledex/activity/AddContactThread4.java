package com.galledex.activity;

import android.app.ProgressDialog;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request on a background thread, because the contact manager call blocks, then
 * tells its outcome and closes the add-contact screen.
 */
class AddContactThread4 extends Thread {
    final AddContactActivity activity;
    final String uid;
    final ProgressDialog progressDialog;

    AddContactThread4(AddContactActivity activity, String uid, ProgressDialog progressDialog) {
        this.activity = activity;
        this.uid = uid;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        int result = R.string.send_successful;
        try {
            //参数为要添加的好友的username和添加理由
            AppLogger.info("AddContactActivity", "jorvin....addContact()...uid=" + uid + " reason=" + activity.session.getUserId() + "," + activity.getResources().getString(R.string.Add_a_friend));
            // The reason text is the session nickname followed by the localized add-friend text,
            // while the log shows the user id instead.
            EMContactManager.getInstance().addContact(uid, activity.session.getNickname() + activity.getResources().getString(R.string.Add_a_friend));
        } catch (EaseMobException e) {
            e.printStackTrace();
            result = R.string.send_failure_please;
        }
        activity.runOnUiThread(new FriendRequestAnswerTask(activity, progressDialog, result, true));
    }
}
