/*
 * Turns the reply to a friend search into the list shown on the add-contact screen. On retCode 1,
 * the searching label is hidden, the activity's friends list is replaced with one FriendBean per
 * InfoList entry, and the adapter is refreshed. Any other code shows retMessage in that label. A
 * failed request hides the label and shows a search-failed toast.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.Toast;

import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchFriendsResponseHandler extends HttpResponseHandler {
    final AddContactActivity activity;

    SearchFriendsResponseHandler(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] response) {
        String result = new String(response);
        AppLogger.info("AddContactActivity", "jorvin...searchFriends()...返回:" + result);
        try {
            JSONObject data = new JSONObject(result);
            int retCode = data.getInt("retCode");
            if (retCode == 1) {
                activity.searchingText.setVisibility(View.GONE);
                JSONArray infoList = data.getJSONArray("InfoList");
                int size = infoList.length();
                // Clearing before the loop makes each search replace the earlier results rather
                // than add to them.
                activity.friends.clear();
                for (int i1 = 0; i1 < size; i1++) {
                    JSONObject info = (JSONObject) infoList.get(i1);
                    FriendBean friend = new FriendBean();
                    // The owner id is the logged-in session user, and fid carries the found user's
                    // uid.
                    friend.setUserId(activity.session.getUserId());
                    friend.setFid(info.getString("uid"));
                    friend.setNickName(info.getString("nickname"));
                    friend.setSex(info.getInt("sex"));
                    friend.setHeadImg(info.getString("head_img"));
                    friend.setEmail(info.getString("email"));
                    friend.setSignature(info.getString("signature"));
                    friend.setDeviceImg(info.getString("device_thumb"));
                    activity.friends.add(friend);
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                String retMessage = data.getString("retMessage");
                activity.searchingText.setText(retMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] text, Throwable error) {
        activity.searchingText.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.about_search_faile), 0).show();
    }
}
