/*
 * HTTP callback for the add-friend request. On success it parses the body as JSON, logs it and
 * toasts its retMessage; on failure it only logs the body when one is present.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NewFriendsAddFriendCallback extends HttpResponseHandler {

    final NewFriendsMsgActivity activity;

    NewFriendsAddFriendCallback(NewFriendsMsgActivity newFriendsMsgActivity) {
        this.activity = newFriendsMsgActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // new String(byte[]) decodes with the platform default charset.
        String strInfo = new String(responseBody);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strInfo);
            AppLogger.info("NewFriendsMsgActivity", "lorin...添加好友成功返回:" + strInfo);
            // getString throws JSONException if retMessage is missing, which the catch turns into
            // a stack trace with no toast.
            Toast.makeText(activity, jsonObject.getString("retMessage"), Toast.LENGTH_SHORT)
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          java.lang.Throwable throwable) {
        // A failure with a null body is skipped without logging.
        if (responseBody != null) {
            String strInfo = new String(responseBody);
            AppLogger.info("NewFriendsMsgActivity", "lorin...添加好友失败返回:" + strInfo);
        }

    }
}
