/*
 * Turns a user-search reply into a stored friend application. When retCode is 1 and InfoList has
 * at least one entry, the first entry's profile is combined with the fid and reason given at
 * construction. The result is saved, added to the app's in-memory apply list, and followed by a
 * refresh of the activity's unread count.
 */
package com.galledex.activity;

import com.galledex.db.FriendApplyBean;
import com.galledex.network.HttpClient2;
import com.galledex.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendApplyCallback implements HttpClient2.ResponseCallback {
    final HBMainActivity activity;
    final String fid;
    final String reason;

    FriendApplyCallback(HBMainActivity activity, String fid, String reason) {
        this.activity = activity;
        this.fid = fid;
        this.reason = reason;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String response) {
        AppLogger.info("HBMainActivity", "ferris...searchFriends()...返回:" + response);

        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("retCode") == 1) {
                JSONArray jsonArray = object.getJSONArray("InfoList");
                if (jsonArray.length() > 0) {
                    JSONObject item = (JSONObject)jsonArray.get(0);
                    FriendApplyBean bean = new FriendApplyBean();
                    bean.setFid(this.fid);
                    bean.setReason(this.reason);
                    bean.setUserId(this.activity.userPrefs.getUserId());
                    // Each new application starts in state 0. A missing field among those read
                    // below throws JSONException before save, and the catch then leaves the
                    // database, the list and the count unchanged.
                    bean.setState(0);
                    bean.setHeadImg(item.getString("head_img"));
                    bean.setDevice_thumb(item.getString("device_thumb"));
                    bean.setNickname(item.getString("nickname"));
                    bean.setSignature(item.getString("signature"));
                    // The add time comes from the device clock in milliseconds, not from the
                    // reply.
                    bean.setAddTime(System.currentTimeMillis());
                    bean.setSex(item.getString("sex"));
                    bean.save();
                    this.activity.app.getApplyList().add(bean);
                    this.activity.updateUnreadCount();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int code) {
    }
}
