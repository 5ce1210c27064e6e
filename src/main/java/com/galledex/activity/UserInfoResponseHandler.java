/*
 * Handles the user-info reply for the head-image screen. The body is parsed twice: as a JSONObject
 * to read retCode, and for retCode 1 again with Gson into UserInfo, whose fields are copied into
 * the activity's userInfo. With isCommitting set, the screen returns RESULT_OK and finishes;
 * otherwise it refreshes.
 */
package com.galledex.activity;

import android.app.Activity;

import com.galledex.beans.UserInfo;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseHandler extends HttpResponseHandler {
	final EditHeadImageActivity activity;

	UserInfoResponseHandler(EditHeadImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String strResult = new String(responseBody);

		AppLogger.info("EditHeadImageActivity", "robin....getUserInfo()....strResult=" + strResult);
		try {
			JSONObject json = new JSONObject(strResult);
			int retCode = json.getInt("retCode");
			if (retCode == 1) {
				Gson gson = new Gson();
				UserInfo userInfo = gson.fromJson(strResult, UserInfo.class);

				// 更新Preference
				activity.userInfo.setHeadImg(userInfo.info.getHead_img());
				activity.userInfo.setNickname(userInfo.info.getUsername());
				activity.userInfo.setSex(userInfo.info.getSex());
				activity.userInfo.setSignature(userInfo.info.getSignature());
				activity.userInfo.setLocation(userInfo.info.getLocation());

				if (activity.isCommitting) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					activity.refreshUserInfo();
				}
			}
		} catch (JSONException e) {
			// A body that is not JSON or lacks retCode ends here with only a stack trace; the
			// screen stays as it is.
			e.printStackTrace();
		}
	}

	/**
	 * Failures are ignored, so the screen keeps its data and isCommitting is left unchanged.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {}
}
