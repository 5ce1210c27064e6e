/*
 * Receives the chat SDK's send events for an image message. Success posts ImageDoneTask to the UI
 * thread, and progress posts ImageProgressTask, but only for IMAGE-type messages. An error goes to
 * the adapter's updateSendStatus.
 */
package com.galledex.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageSendCallback implements EMCallBack {

    final ChatMessageAdapter adapter;
    final EMMessage message;
    final ChatMessageAdapter.MessageViewHolder holder;

    ImageSendCallback(ChatMessageAdapter adapter, EMMessage message, ChatMessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public void onSuccess() {
        this.adapter.activity.runOnUiThread(new ImageDoneTask(this));
    }

    public void onError(int i, String str) {
        // Unlike the other two events, this one is not posted to the UI thread here;
        // updateSendStatus runs on whatever thread delivers the error.
        this.adapter.updateSendStatus(message, holder);
    }

    public void onProgress(int i, String str) {
        if (message.getType() == EMMessage.Type.IMAGE) {
            this.adapter.activity.runOnUiThread(new ImageProgressTask(this, i));
        }
    }
}
