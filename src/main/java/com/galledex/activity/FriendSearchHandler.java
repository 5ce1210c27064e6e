/*
 * Parses the friend-search reply. When retCode is 1 it rebuilds the activity's friendList from
 * InfoList, one FriendBean per entry, each tagged with the session's user id. If any friend was
 * found it passes the keyword to saveChatRecord. Other retCodes leave the list untouched, and
 * malformed JSON is only printed.
 */
package com.galledex.activity;

import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendSearchHandler extends HttpResponseHandler {

	final ChatActivity activity;
	final String keyword;
	
	FriendSearchHandler(ChatActivity activity,String keyword) {
		this.activity=activity;
		this.keyword=keyword;
	}
	
	@Override
	public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String retStr = new String(responseBody);
		AppLogger.debug("ChatActivity", "jordan...searchFriends()...返回:"+retStr);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(retStr);
			int retCodeStr =jsonObj.getInt("retCode");
			if (retCodeStr == 1) {
				JSONArray array = jsonObj.getJSONArray("InfoList");
				int length = array.length();
				// The list is cleared only after retCode 1 and InfoList have been read, so a reply
				// without them keeps the old results; a JSON error inside the loop leaves it
				// partly filled.
				activity.friendList.clear();
				for (int i=0; i<length;i++){
					// Each entry needs all seven keys; a missing one throws JSONException and ends
					// the loop.
					JSONObject obj = (JSONObject) array.get(i);
					FriendBean bean = new FriendBean();
					bean.setUserId(activity.userSession.getUserId());
					bean.setFid(obj.getString("uid"));
					bean.setNickName(obj.getString("nickname"));
					bean.setSex(obj.getInt("sex"));
					bean.setHeadImg(obj.getString("head_img"));
					bean.setEmail(obj.getString("email"));
					bean.setSignature(obj.getString("signature"));
					bean.setDeviceImg(obj.getString("device_thumb"));
					activity.friendList.add(bean);
				}
				if (activity.friendList.size()>0){
					activity.saveChatRecord(keyword);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

	}

}
