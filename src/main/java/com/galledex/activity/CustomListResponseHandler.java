/*
 * Handles the reply to the activity's mode-list upload: a success reply is parsed as UserMsg, and
 * a failure whose body is exactly "1" calls uploadModeList on the activity.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class CustomListResponseHandler extends HttpResponseHandler {
    final CustomListActivity activity;

    CustomListResponseHandler(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        // fromJson throws on a body that is not valid JSON.
        UserMsg model = gson.fromJson(result, UserMsg.class);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failures without a body, or with any other body, change nothing.
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.uploadModeList();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
