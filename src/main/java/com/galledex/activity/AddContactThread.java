package com.galledex.activity;

import android.app.ProgressDialog;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request to the chat partner, with the user's nickname plus a fixed text as the
 * reason, then closes the progress dialog and tells whether the request went out.
 */
class AddContactThread extends Thread{
    final ChatInviteDialogListener owner;
    final ProgressDialog progressDialog;
    AddContactThread(ChatInviteDialogListener owner, ProgressDialog progressDialog){
        this.owner = owner;
        this.progressDialog = progressDialog;
    }
    public void run(){
            int result = R.string.send_successful;
            try {
                EMContactManager.getInstance().addContact(owner.chatActivity.friend.getFid(), owner.chatActivity.userSession.getNickname()+owner.chatActivity.getResources().getString(R.string.Add_a_friend));
                
            } catch (EaseMobException e) {
                e.printStackTrace();
                result = R.string.send_failure_please;
            }
            owner.chatActivity.runOnUiThread(new FriendRequestAnswerTask(owner.chatActivity, progressDialog, result, false));
    }
    
    
}
