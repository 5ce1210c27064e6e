/*
 * Handles a click on an image whose owner task has a local path by sending a read receipt to the
 * server for a received image message that has not been acknowledged yet.
 */
package com.galledex.download;

import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.io.File;

/**
 * 点击图片时，向服务器发送已读回执
 * 
 */
class ImageClickListener implements View.OnClickListener {
	final ChatImageLoadTask owner;

	ImageClickListener(ChatImageLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		if (owner.localPath != null) {
			Uri uri = null;
			File file = new File(owner.filePath);
			if (file.exists()) {
				uri = Uri.fromFile(file);
			}
			if (owner.message.getChatType() != EMMessage.ChatType.Chat) {
			}

			// 检查当前图片消息是否已读，如果未读，ack给服务器
			// 没有进行isRead 判断
			if (owner.message != null
					&& owner.message.direct == EMMessage.Direct.RECEIVE
					&& !owner.message.isAcked
					&& owner.message.getChatType() != EMMessage.ChatType.GroupChat
					&& owner.message.getChatType() != EMMessage.ChatType.ChatRoom) {
				// The flag is set before the call, so repeated clicks send at most one receipt,
				// even if the call throws.
				owner.message.isAcked = true;
				try {
					EMChatManager.getInstance().ackMessageRead(
							owner.message.getFrom(), owner.message.getMsgId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
