/*
 * Opens the full-size image screen when a chat image is tapped. It passes either a local file URI
 * or the remote path with its secret. For a received one-to-one image not yet acknowledged, it
 * also sends a read receipt before opening the screen.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.galledex.activity.ShowBigImageActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

public class ImageClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final String filePath;
    final EMMessage message;
    final String remotePath;

    public ImageClickListener(ChatMessageAdapter adapter, String str, EMMessage eMMessage, String str2) {
        super();
        this.adapter = adapter;
        this.filePath = str;
        this.message = eMMessage;
        this.remotePath = str2;
    }

    public void onClick(View v) {
        Log.e("点击图片", "=========");
        Intent intent = new Intent(this.adapter.activity, ShowBigImageActivity.class);
        File file = new File(this.filePath);
        String str = "secret";
        // A local copy wins: if the file exists, only "uri" is passed; otherwise the viewer gets
        // "secret" and "remotepath". The body cast assumes an image message.
        if (file.exists()) {
            intent.putExtra("uri", Uri.fromFile(file));
        } else {
            intent.putExtra(str, ((ImageMessageBody) this.message.getBody()).getSecret());
            intent.putExtra("remotepath", this.remotePath);
        }
        // Receipts go only for received, unacknowledged messages outside group chats and chat
        // rooms. isAcked is set after ackMessageRead returns, so a failed ack leaves it false and
        // a later tap tries again; the viewer opens in every case.
        if (this.message != null && this.message.direct == EMMessage.Direct.RECEIVE && !this.message.isAcked && this.message.getChatType() != EMMessage.ChatType.GroupChat && this.message.getChatType() != EMMessage.ChatType.ChatRoom) {
            try {
                EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
                this.message.isAcked = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.adapter.activity.startActivity(intent);
    }
}
