/*
 * Receives contact events from the chat SDK and passes them to the activity. Invitations go to
 * handleFriendApply together with their reason, deletions go to removeDeletedFriends, and
 * additions go to updateChatList. Agreed and refused requests are only logged.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.utils.AppLogger;
import com.easemob.chat.EMContactListener;

import java.util.List;

class HxContactListener implements EMContactListener {
    final HBMainActivity activity;

    HxContactListener(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactAgreed(String username) {
        AppLogger.info("HBMainActivity", "ferris...好友请求被同意 username=" + username);
    }

    @Override
    public void onContactRefused(String username) {
        Log.i("HBMainActivity", "ferris...好友请求被拒绝 username=" + username);
    }

    @Override
    public void onContactInvited(String username, String reason) {
        Log.i("HBMainActivity", "ferris...收到好友邀请 username=" + username + " reason=" + reason);
        this.activity.handleFriendApply(username, reason);
    }

    @Override
    public void onContactDeleted(List<String> usernameList) {
        Log.i("HBMainActivity", "ferris...被对方删除时回调此方法usernameList=" + usernameList);
        // Both list callbacks hand the activity the whole username list unchanged, so one call can
        // cover several contacts.
        this.activity.removeDeletedFriends(usernameList);
    }

    @Override
    public void onContactAdded(List<String> usernameList) {
        Log.i("HBMainActivity", "ferris...增加了联系人时回调此方法 usernameList=" + usernameList);
        this.activity.updateChatList(usernameList);
    }
}
