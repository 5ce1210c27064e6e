/*
 * Callback for a chat-room join. On success it casts the value to a chat room and posts a
 * UI-thread runnable that dismisses the progress dialog and sets up the conversation. On error it
 * posts the dismissal and finishes the activity.
 */
package com.galledex.activity;

import android.app.ProgressDialog;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;

class ChatRoomJoinCallback implements EMValueCallBack {
    final ChatActivity activity;
    final ProgressDialog dialog;

    ChatRoomJoinCallback(ChatActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object value) {
        // 加入聊天室成功
        EMChatRoom room = (EMChatRoom) value;
        onChatRoomLoaded(room);
    }

    public void onChatRoomLoaded(EMChatRoom room) {
        // The room argument is not passed on; the success runnable looks the room up again by the
        // activity's chat user id.
        activity.runOnUiThread(new ChatRoomJoinSuccessRunnable(this));
    }

    @Override
    public void onError(final int error, String errorMsg) {
        activity.runOnUiThread(new ChatRoomJoinFailureRunnable(this));
        activity.finish();
    }
}
