/*
 * Handles the server reply to deleting one contact. On success it removes the stored friend
 * applications for that contact and has the chat fragment reload both of its lists; a finish or a
 * failure is only logged.
 */
package com.galledex.activity;

import com.galledex.db.FriendApplyBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class DeleteContactHandler extends HttpResponseHandler {
    final HBMainActivity activity;
    final String fid;

    DeleteContactHandler(HBMainActivity activity, String fid) {
        this.activity = activity;
        this.fid = fid;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        AppLogger.info("HBMainActivity", "ferris...delContact()...onSuccess()");
        // Rows must match both the current user id and the fid, so applications stored under other
        // user ids stay in the database.
        DataSupport.deleteAll(FriendApplyBean.class, "userId=? and fid=?", this.activity.userPrefs.getUserId(), this.fid);
        if (this.activity.chatFragment != null) {
            this.activity.chatFragment.refreshFriendList();
            this.activity.chatFragment.refreshFriends2();
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        AppLogger.info("HBMainActivity", "ferris...delContact()...onFinish()");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The body may be null on failure, so it is decoded only when present.
        String body = responseBody != null ? new String(responseBody) : null;
        AppLogger.info("HBMainActivity", "ferris...delContact()...onFailure()..err=" + body);
    }
}
