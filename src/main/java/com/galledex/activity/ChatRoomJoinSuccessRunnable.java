/*
 * Completes a successful chat-room join on the UI thread. It dismisses the progress dialog and
 * looks the room up by chat user id. The screen title becomes the room name, or the id itself if
 * the lookup returns null. It then initialises the conversation and then the message list.
 */
package com.galledex.activity;

import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMChatManager;

class ChatRoomJoinSuccessRunnable implements Runnable {
    final ChatRoomJoinCallback callback;

    ChatRoomJoinSuccessRunnable(ChatRoomJoinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        callback.activity.chatRoom = EMChatManager.getInstance().getChatRoom(callback.activity.chatUserId);
        if (callback.activity.chatRoom != null) {
            ((TextView) callback.activity.findViewById(R.id.name)).setText(callback.activity.chatRoom.getName());
        } else {
            ((TextView) callback.activity.findViewById(R.id.name)).setText(callback.activity.chatUserId);
        }
        callback.activity.onConversationInit();
        callback.activity.onListViewCreation();
    }
}
