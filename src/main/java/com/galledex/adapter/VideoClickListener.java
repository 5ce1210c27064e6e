/*
 * Handles a tap on a video message by sending a read receipt when it is a received, unacknowledged
 * one-to-one message. It starts no activity itself.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;

class VideoClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final EMMessage message;

    VideoClickListener(ChatMessageAdapter adapter, EMMessage eMMessage) {
        this.adapter = adapter;
        this.message = eMMessage;
    }

    public void onClick(View v) {
        VideoMessageBody body = (VideoMessageBody) this.message.getBody();
        if (this.message != null && this.message.direct == EMMessage.Direct.RECEIVE && !this.message.isAcked && this.message.getChatType() != EMMessage.ChatType.GroupChat && this.message.getChatType() != EMMessage.ChatType.ChatRoom) {
            // Here isAcked is set before the ack call, so unlike the image listener, a failed ack
            // is not tried again on a later tap. Group chats, chat rooms and sent messages skip
            // the receipt entirely.
            this.message.isAcked = true;
            try {
                EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
