/*
 * Receives the chat SDK's send events for a plain message and routes both success and error to the
 * adapter's updateSendStatus, which shows the outcome. Progress events are ignored.
 */
package com.galledex.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class MessageSendCallback implements EMCallBack {

    final ChatMessageAdapter adapter;
    final EMMessage message;
    final ChatMessageAdapter.MessageViewHolder holder;

    MessageSendCallback(ChatMessageAdapter adapter, EMMessage message, ChatMessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public void onSuccess() {
        this.adapter.updateSendStatus(message, holder);
    }

    public void onError(int i, String str) {
        this.adapter.updateSendStatus(message, holder);
    }

    public void onProgress(int i, String str) {
    }
}
