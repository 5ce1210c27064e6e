/*
 * Background thread that adds the chat partner to the chat library's blacklist, reaching the
 * activity through the confirm listener and then its response handler.
 */
package com.galledex.activity;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class AddToBlackListThread extends Thread
{
    final BlacklistConfirmListener owner;
    
    AddToBlackListThread(BlacklistConfirmListener owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
        try
        {
            // A failure is only printed; nothing is told to the caller or the user.
            EMContactManager.getInstance().addUserToBlackList(this.owner.owner.chatActivity.friend.getFid(), true);
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
        }
    }
}
