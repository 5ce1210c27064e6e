/*
 * Runs on its own thread to remove the friend's contact and conversation from the chat SDK, keyed
 * by the bean's fid.
 */
package com.galledex.fragment;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteContactThread extends Thread {
    final FriendDeleteResponseHandler handler;

    DeleteContactThread(FriendDeleteResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Both calls share one try, so if deleteContact throws, the conversation is kept and the
        // exception is only printed.
        try {
            EMContactManager.getInstance().deleteContact(handler.bean.getFid());
            EMChatManager.getInstance().deleteConversation(handler.bean.getFid());
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }
}
