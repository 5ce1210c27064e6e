/*
 * Receives the response to the saved-credentials login. It parses the body as JSON into UserMsg,
 * and on a return code of 1 stores the new token and head image in the welcome activity's session.
 */
package com.galledex.hackbuteer;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class UserInfoHandler extends HttpResponseHandler {
    final WelcomeActivity activity;

    UserInfoHandler(WelcomeActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes the bytes with the platform default charset.
        String response = new String(responseBody);
        Gson gson = new Gson();
        try {
            UserMsg userMsg = gson.fromJson(response, UserMsg.class);
            // Any other return code, a parse error or a null InfoList leaves the stored token and
            // head image unchanged, because the catch below swallows the exception.
            if (userMsg.getRetCode() == 1) {
                activity.settings.setToken(userMsg.InfoList.getToken());
                activity.settings.setHeadImg(userMsg.InfoList.getHead_img());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                          java.lang.Throwable e) {
    }
}
