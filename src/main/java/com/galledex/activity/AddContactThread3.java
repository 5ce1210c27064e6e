package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a contact request from a background thread.
 */
class AddContactThread3 extends Thread {
    final SearchFriendsActivity activity;
    final String username;

    AddContactThread3(SearchFriendsActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void run() {
        try {
            // The request message is the session user name followed by the Add_a_friend string.
            EMContactManager.getInstance().addContact(username, this.activity.session.getUsername() + this.activity.getResources().getString(R.string.Add_a_friend));
        } catch (EaseMobException e) {
            // Failures are only logged; the user gets no feedback.
            e.printStackTrace();
        }
    }
}
