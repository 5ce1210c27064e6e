/*
 * Handles the profile lookup that NewFriendsMsgAdapter sends for a friend request whose details
 * are not loaded yet. On a retCode of 1 with a non-empty InfoList, it copies the first entry's
 * head image, device thumbnail, nickname, signature and sex into the stored rows and into the
 * in-memory bean, then refreshes the list.
 */
package com.galledex.adapter;

import android.content.ContentValues;

import com.galledex.db.FriendApplyBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

class FriendInfoResponseHandler extends HttpResponseHandler {
	final NewFriendsMsgAdapter adapter;
	final String fid;
	final FriendApplyBean friend;

	FriendInfoResponseHandler(NewFriendsMsgAdapter adapter, String fid, FriendApplyBean friend) {
		this.adapter = adapter;
		this.fid = fid;
		this.friend = friend;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String str = new String(responseBody);
		AppLogger.info("NewFriendsMsgAdapter","mlee...searchFriends()...返回:"+str);
		try {
			JSONObject obj = new JSONObject(str);
			int resultCode = obj.getInt("retCode");
			if (resultCode == 1){
				JSONArray array = obj.getJSONArray("InfoList");
				if (array.length() > 0){
					JSONObject j = (JSONObject)array.get(0);
					ContentValues values = new ContentValues();
					values.put("headImg", j.getString("head_img"));
					values.put("device_thumb",j.getString("device_thumb"));
					values.put("nickname", j.getString("nickname"));
					values.put("signature", j.getString("signature"));
					values.put("sex", j.getString("sex"));
					values.put("loadInfoState", 1);
					// Updates every stored request that matches both the current user id and this
					// fid, and stores loadInfoState 1, the value getView treats as already loaded.
					DataSupport.updateAll(FriendApplyBean.class,values,"userId=? and fid=?", UserSession.getInstance(adapter.context).getUserId(),fid);
					friend.setHeadImg(j.getString("head_img"));
					friend.setDevice_thumb(j.getString("device_thumb"));
					friend.setNickname(j.getString("nickname"));
					friend.setSignature(j.getString("signature"));
					friend.setSex(j.getString("sex"));
					// The bean is the same object held in the adapter's list, so this redraw shows
					// the fetched details.
					adapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

	}
}
