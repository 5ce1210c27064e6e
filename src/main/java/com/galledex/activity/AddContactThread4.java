package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request on a background thread, because the contact manager call blocks.
 */
class AddContactThread4 extends Thread {
    final AddContactActivity activity;
    final String uid;

    AddContactThread4(AddContactActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        try {
            //参数为要添加的好友的username和添加理由
            AppLogger.info("AddContactActivity", "jorvin....addContact()...uid=" + uid + " reason=" + activity.session.getUserId() + "," + activity.getResources().getString(R.string.Add_a_friend));
            // The reason text is the session nickname followed by the localized add-friend text,
            // while the log shows the user id instead. Errors are only printed.
            EMContactManager.getInstance().addContact(uid, activity.session.getNickname() + activity.getResources().getString(R.string.Add_a_friend));
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }
}
