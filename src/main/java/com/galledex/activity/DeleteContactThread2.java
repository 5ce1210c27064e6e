/*
 * Worker thread that removes the callback's username from the chat contacts and then deletes the
 * conversation with that user, away from the UI thread.
 */
package com.galledex.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteContactThread2 extends Thread
{
    final DeleteContactCallback request;
    
    DeleteContactThread2(DeleteContactCallback request)
    {
        this.request = request;
    }
    
    public void run()
    {
        try
        {
            EMContactManager.getInstance().deleteContact(request.username);
            EMChatManager.getInstance().deleteConversation(request.username);
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
        }
    }
}
