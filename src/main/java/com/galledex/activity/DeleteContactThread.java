/*
 * Worker thread that removes the friend held by its DeleteFriendResponseHandler from the chat
 * library's contacts, then deletes the conversation with them.
 */
package com.galledex.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteContactThread extends Thread
{
    final DeleteFriendResponseHandler owner;
    
    DeleteContactThread(DeleteFriendResponseHandler owner)
    {
        this.owner = owner;
    }
    
    public void run()
    {
        try
        {
            EMContactManager.getInstance().deleteContact(this.owner.friend.getFid());
            // If deleteContact throws, this line is skipped and the conversation stays; the error
            // is only printed.
            EMChatManager.getInstance().deleteConversation(this.owner.friend.getFid());
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
        }
    }
}
