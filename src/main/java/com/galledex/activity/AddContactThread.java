package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request to the chat partner, with the user's nickname plus a fixed text as the
 * reason.
 */
class AddContactThread extends Thread{
    final ChatInviteDialogListener owner;
    AddContactThread(ChatInviteDialogListener owner){
        this.owner = owner;
    }
    public void run(){
            try {
                EMContactManager.getInstance().addContact(owner.chatActivity.friend.getFid(), owner.chatActivity.userSession.getNickname()+owner.chatActivity.getResources().getString(R.string.Add_a_friend));
                
            } catch (EaseMobException e) {
                // A failure is only logged; the user never hears of it.
                e.printStackTrace();
            }
    }
    
    
}
