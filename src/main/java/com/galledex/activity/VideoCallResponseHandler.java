package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply for a video call request; -100 logs in to chat again.
 */
class VideoCallResponseHandler extends HttpResponseHandler {
    final VideoCallActivity activity;

    VideoCallResponseHandler(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // An expired token comes back as a failure with the body -100.
        if (responseBody != null && "-100".equals(new String(responseBody))) {
            activity.requestChatLogin();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // Code 1 needs no action; -100 makes the activity log in to chat again.
        if (msg.getRetCode() == 1) {

        } else if (msg.getRetCode() == -100) {
            activity.requestChatLogin();
        }
    }
}
