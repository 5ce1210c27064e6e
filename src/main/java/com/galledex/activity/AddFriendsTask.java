/*
 * Posts one add-friend request for each user id in the list, each carrying the stored token and
 * each answered by its own AddFriendResponseHandler2, so the friend list may refresh once per
 * accepted request.
 */
package com.galledex.activity;

import com.galledex.network.ApiClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

class AddFriendsTask implements Runnable {
    final HBMainActivity activity;
    final List uids;

    AddFriendsTask(HBMainActivity activity, List uids) {
        this.activity = activity;
        this.uids = uids;
    }

    @Override
    public void run() {
        int size = this.uids.size();

        for(int i = 0; i < size; ++i) {
            // Each element is cast to String, so the list must hold only strings; an empty list
            // sends no requests.
            String uid = (String)this.uids.get(i);
            HashMap params = new HashMap();
            params.put("to_uid", uid);
            params.put("token", this.activity.userPrefs.getToken());
            Gson gson = new Gson();
            ApiClient.post(this.activity, "/api.php?m=feeling&a=addFriend", gson.toJson(params).toString(), new AddFriendResponseHandler2(this));
        }

    }
}
