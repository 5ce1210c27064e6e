/*
 * Replaces the app's cached friend list with the one in the server reply. A success reply clears
 * the list and adds a FriendBean for each entry that has a fid. A failure whose body is exactly
 * "1" asks the activity to load the list again.
 */
package com.galledex.activity;

import com.galledex.beans.FriendList;
import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import java.util.Iterator;

import org.apache.http.Header;

class FriendListHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    FriendListHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        AppLogger.info("HBMainActivity", "ferris...loadFriendList()...获取好友列表返回;" + response);
        Gson gson = new Gson();
        // Gson maps the JSON onto FriendList, and a retCode other than 1 leaves the cached list
        // untouched.
        FriendList friendList = (FriendList)gson.fromJson(response, FriendList.class);
        if (friendList.getRetCode() == 1) {
            this.activity.app.friendList.clear();

            Iterator iterator = friendList.getFriend_list().iterator();

            // The two loops act as a filter. The inner do-while skips entries whose fid is null
            // and returns once the iterator runs out, and the outer loop builds a bean for each
            // entry it keeps. For example, entries with fids A, null and B produce two beans.
            while(true) {
                FriendList.Friend_list friend;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    friend = (FriendList.Friend_list)iterator.next();
                } while(friend.getFid() == null);

                FriendBean bean = new FriendBean();
                // The bean's userId is filled with the stored username, not with the stored user
                // id.
                bean.setUserId(this.activity.userPrefs.getUsername());
                bean.setFid(friend.getFid());
                bean.setNickName(friend.getF_nickname());
                bean.setSex(friend.getF_sex());
                bean.setHeadImg(friend.getF_headimg());
                bean.setDeviceImg(friend.getDevice_thumb());
                bean.setSignature(friend.getF_signature());
                this.activity.app.friendList.add(bean);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            String response = new String(responseBody);
            if ("1".equals(response)) {
                this.activity.loadFriendList();
            }
        }

    }
}
