/*
 * Second step of the video call login, run after the chat server accepts the login. It stores the
 * user name and hashed password in the application, loads groups and conversations, and updates
 * the nickname. It then queues the call-record upload, while progress and errors are ignored.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.utils.PasswordHasher;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class VideoCallLoginCallback implements EMCallBack {
	VideoCallLoginCallback(VideoCallLoginResponseHandler videoCallLoginResponseHandler) {
		parent = videoCallLoginResponseHandler;
	}

	@Override
	public void onSuccess() {
		// uid must already be set; the login response handler assigns it before starting the chat
		// login.
		PlayMusicApplication.getInstance().setUserName(PlayMusicApplication.uid);
		PlayMusicApplication.getInstance().setPassword(
				PasswordHasher.hash("IM_PASSWORD_PLACEHOLDER"));
		// A failure while loading aborts here, so the call-record upload below never runs.
		try {
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance()
				.updateCurrentUserNick(
						PlayMusicApplication.nickName.trim());
		if (!updatenick) {
		}
		// View.post queues uploadCallRecord onto the main thread through the messageText view.
		parent.activity.messageText.post(new VideoCallLoginSuccessRunnable(this));

	}

	@Override
	public void onProgress(int progress, String status) {
		// 此处不做处理

	}

	@Override
	public void onError(int code, String message) {
		// 此处不做处理

	}

	final VideoCallLoginResponseHandler parent;
}
