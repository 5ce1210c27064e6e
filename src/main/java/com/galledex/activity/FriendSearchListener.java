/*
 * Handles a user-search reply by storing the first matched user as a chat record owned by the
 * current username. The record is also added to the app's in-memory chat records, and the chat
 * fragment is asked to refresh. A reply that fails, reports a non-success code or lists no users
 * changes nothing.
 */
package com.galledex.activity;

import com.galledex.db.ChatMessageRecord;
import com.galledex.network.HttpClient2;
import com.galledex.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendSearchListener implements HttpClient2.ResponseCallback {
    final HBMainActivity activity;

    FriendSearchListener(HBMainActivity activity) {
        this.activity = activity;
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
                    // Only index 0 is read, so any further matches in InfoList are ignored.
                    JSONObject item = (JSONObject)jsonArray.get(0);
                    ChatMessageRecord record = new ChatMessageRecord();
                    record.setMy_uid(this.activity.userPrefs.getUsername());
                    record.setUid(item.getString("uid"));
                    record.setSignature(item.getString("signature"));
                    // Unlike the other fields, sex is read as an int. A missing or non-numeric
                    // value throws JSONException before save, so no record is stored.
                    record.setSex(item.getInt("sex"));
                    record.setDevice_thumb(item.getString("device_thumb"));
                    record.setHead_img(item.getString("head_img"));
                    record.setNickname(item.getString("nickname"));
                    record.save();
                    this.activity.app.getChatRecords().add(record);
                    this.activity.chatFragment.refreshFriends2();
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
