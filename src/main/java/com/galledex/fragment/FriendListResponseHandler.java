/*
 * Handles the friend-list HTTP reply for the friends fragment. On success it parses the JSON body
 * with Gson. When retCode is 1, it rebuilds the app-wide friend list from scratch, one FriendBean
 * per entry, each tagged with the session's user id. In every success case it then ends the
 * pull-to-refresh, refreshes the adapter and shows the empty view if no friends remain. On
 * failure, a body of exactly "1" starts a fresh load.
 */
package com.galledex.fragment;

import android.view.View;

import com.galledex.beans.FriendList;
import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class FriendListResponseHandler extends HttpResponseHandler {
    final HBChatFriendsFragment friendsFragment;

    FriendListResponseHandler(HBChatFriendsFragment fragment) {
        this.friendsFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        AppLogger.info("HBChatFriendsFragment", "lena...loadFriendList()...获取好友列表返回;" + json);
        Gson gson = new Gson();
        FriendList msg = gson.fromJson(json, FriendList.class);
        if (msg.getRetCode() == 1) {
            // Clearing first makes the list mirror only this reply. If retCode is not 1, the old
            // entries stay as they were.
            friendsFragment.app.friendList.clear();
            for (FriendList.Friend_list friend_list : msg.getFriend_list()) {
                // Entries without a fid are skipped, so the list can end up shorter than the
                // reply.
                if (friend_list.getFid() != null) {
                    FriendBean bean = new FriendBean();
                    bean.setUserId(friendsFragment.session.getUserId());
                    bean.setFid(friend_list.getFid());
                    bean.setNickName(friend_list.getF_nickname());
                    bean.setSex(friend_list.getF_sex());
                    bean.setHeadImg(friend_list.getF_headimg());
                    bean.setDeviceImg(friend_list.getDevice_thumb());
                    bean.setSignature(friend_list.getF_signature());
                    bean.setIssys(friend_list.getF_issys());
                    friendsFragment.app.friendList.add(bean);
                }
            }
        }
        friendsFragment.listView.onRefreshComplete();
        if (friendsFragment.adapter != null) {
            friendsFragment.adapter.notifyDataSetChanged();
        }
        if(friendsFragment.app.friendList.size() == 0) {
            friendsFragment.noFriendView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The refresh indicator is ended first, so it stops even when no retry follows.
        friendsFragment.listView.onRefreshComplete();
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                friendsFragment.loadFriends();
            }
        }
    }
}
