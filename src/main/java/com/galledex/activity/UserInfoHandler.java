/*
 * Decodes a user-info reply into a UserInfo object with Gson and reads its retCode; a failed
 * request produces no work.
 */
package com.galledex.activity;

import com.galledex.bean.UserInfo;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class UserInfoHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    UserInfoHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset, and Gson fills the fields of
        // UserInfo whose names match the JSON keys.
        String response = new String(responseBody);
        Gson gson = new Gson();
        UserInfo info = (UserInfo)gson.fromJson(response, UserInfo.class);
        if (info.getRetCode() == 1) {
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
