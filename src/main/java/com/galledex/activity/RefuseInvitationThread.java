/*
 * Refuses the chat partner's friend request off the UI thread and sends the result to the
 * activity's friendApplyHandler: what 3 with the partner's id on success, what 4 on an
 * EaseMobException.
 */
package com.galledex.activity;

import android.os.Message;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class RefuseInvitationThread extends Thread
{
    final ChatActivity chatActivity;
    
    RefuseInvitationThread(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    public void run()
    {
        try
        {
            EMChatManager.getInstance().refuseInvitation(this.chatActivity.friend.getFid());
            // obtainMessage ties the message to friendApplyHandler, so sendMessage delivers it on
            // that handler's thread.
            Message message = this.chatActivity.friendApplyHandler.obtainMessage();
            message.what = 3;
            // 把对方的ID装入消息
            message.obj = this.chatActivity.friend.getFid();
            this.chatActivity.friendApplyHandler.sendMessage(message);
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
            this.chatActivity.friendApplyHandler.sendEmptyMessage(4);
        }
    }
}
