/*
 * First step of the video call login: parses the HTTP login reply with Gson. On result code 1 it
 * copies the user's token, nickname, head image, sex and uid into the application's static fields
 * and the persisted UserSession, then logs the same uid into the chat server. The chat login
 * reports to VideoCallLoginCallback, which continues the chain; other result codes and transport
 * failures end it silently.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.UserSession;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;

import org.apache.http.Header;

class VideoCallLoginResponseHandler extends HttpResponseHandler {
	VideoCallLoginResponseHandler(VideoCallActivity videoCallActivity) {
		activity = videoCallActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		String content = new String(response);
		Gson gson = new Gson();
		UserMsg loginData = gson.fromJson(content, UserMsg.class);
		if (loginData.getRetCode() == 1) {
			PlayMusicApplication.token = loginData.InfoList.getToken();
			PlayMusicApplication.nickName = loginData.InfoList.getNickname();
			PlayMusicApplication.headImg = loginData.InfoList.getHead_img();
			PlayMusicApplication.sex = loginData.InfoList.getSex();
			// The uid becomes a string by concatenation with "", here and again for the session
			// and the chat login.
			PlayMusicApplication.uid = "" + loginData.InfoList.getUid();
			UserSession.getInstance(activity)
					.setUid("" + loginData.InfoList.getUid());
			UserSession.getInstance(activity).setNickname(
					loginData.InfoList.getNickname());
			UserSession.getInstance(activity).setSex(
					loginData.InfoList.getSex());
			UserSession.getInstance(activity).setToken(loginData.InfoList.getToken());
			// The password is a hash of a fixed literal, the same value VideoCallLoginCallback
			// stores, so the two must change together.
			EMChatManager.getInstance().login("" + loginData.InfoList.getUid(),
                    PasswordHasher.hash("IM_PASSWORD_PLACEHOLDER"), new VideoCallLoginCallback(this));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] errorResponse, Throwable e) {

	}

	final VideoCallActivity activity;
}
