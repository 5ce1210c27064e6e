/*
 * Accepts the chat partner's friend request off the UI thread, then sends them a text saying they
 * are now friends. It reports the result to the activity's friendApplyHandler: what 1 with the
 * partner's id on success, what 2 on an EaseMobException. The handler runs on its own looper, so
 * the toast and database work happen there, not on this thread.
 */
package com.galledex.activity;

import android.os.Message;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;

class AcceptInvitationThread extends Thread
{
    final ChatActivity chatActivity;
    
    AcceptInvitationThread(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    public void run()
    {
        try
        {
            EMChatManager.getInstance().acceptInvitation(this.chatActivity.friend.getFid());
            
            //同意后发送一条已成为好友的消息给对方
            EMConversation emConversation = EMChatManager.getInstance().getConversationByType(
                this.chatActivity.friend.getFid(), EMConversation.EMConversationType.Chat);
            EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody textMessageBody = new TextMessageBody(this.chatActivity.getResources().getString(
                R.string.we_has_friend));
            emMessage.addBody(textMessageBody);
            emMessage.setReceipt(this.chatActivity.friend.getFid());
            // Added to the local conversation as well as sent, so the local history holds it too.
            emConversation.addMessage(emMessage);
            // A null callback means the send result is not reported; the success message below is
            // posted without waiting for one.
            EMChatManager.getInstance().sendMessage(emMessage, null);
            Message message = this.chatActivity.friendApplyHandler.obtainMessage();
            message.what = 1;
            message.obj = this.chatActivity.friend.getFid();
            this.chatActivity.friendApplyHandler.sendMessage(message);
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
            // An EaseMobException from any step above is reported as what 2, with no friend id
            // attached.
            this.chatActivity.friendApplyHandler.sendEmptyMessage(2);
        }
    }
}
