/*
 * Handles the reply to updating a mode on the server for DrawModelActivity: a success reply is
 * parsed as UserMsg, and a failure whose body is exactly "1" calls updateModeToServer.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class DrawModelResponseHandler extends HttpResponseHandler {
    final DrawModelActivity activity;

    DrawModelResponseHandler(DrawModelActivity activity) {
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
        // A null body or any other failure body changes nothing.
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.updateModeToServer();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
