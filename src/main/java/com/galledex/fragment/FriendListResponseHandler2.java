/*
 * Rebuilds the app-wide friend list from the server's JSON reply for HBChatMessageFragment. A
 * reply with retCode 1 replaces the list's contents with one FriendBean per entry, tagged with the
 * current user's id; other codes leave the list as it was.
 */
package com.galledex.fragment;

import com.galledex.beans.FriendList;
import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class FriendListResponseHandler2 extends HttpResponseHandler {
    final HBChatMessageFragment fragment;

    FriendListResponseHandler2(HBChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String responseStr = new String(response);
        AppLogger.info("HBChatMessageFragment", "robin...loadFriendList()...\u83b7\u53d6\u597d\u53cb\u5217\u8868\u8fd4\u56de;" + responseStr);
        FriendList friendList = (new Gson()).fromJson(responseStr, FriendList.class);
        // The list is cleared only here, so a reply with retCode 1 and no entries leaves it empty.
        if (friendList.getRetCode() == 1) {
            fragment.app.friendList.clear();
            for (FriendList.Friend_list friends : friendList.getFriend_list()) {
                // Entries without a fid are skipped and never reach the list.
                if (friends.getFid() != null) {
                    FriendBean bean = new FriendBean();
                    bean.setUserId(fragment.userManager.getUserId());
                    bean.setFid(friends.getFid());
                    bean.setNickName(friends.getF_nickname());
                    bean.setSex(friends.getF_sex());
                    bean.setHeadImg(friends.getF_headimg());
                    bean.setDeviceImg(friends.getDevice_thumb());
                    bean.setSignature(friends.getF_signature());
                    bean.setIssys(friends.getF_issys());
                    fragment.app.friendList.add(bean);
                }
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // Only a body reading exactly "1" leads to reloadConversations; other failures are
        // ignored.
        if (errorResponse != null && "1".equals(new String(errorResponse))) {
            fragment.reloadConversations();
        }

    }
}
