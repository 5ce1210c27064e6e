/*
 * Parses a successful user-info reply for the voice call screen into a UserMsg with Gson. A failed
 * request does nothing.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class UserInfoResponseHandler2 extends HttpResponseHandler {
    final VoiceCallActivity activity;

    UserInfoResponseHandler2(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] response) {
        // The response bytes are decoded with the platform's default charset.
        String result = new String(response);
        Gson gson = new Gson();
        UserMsg info = gson.fromJson(result, UserMsg.class);

    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] response, Throwable error) {
    }
}
