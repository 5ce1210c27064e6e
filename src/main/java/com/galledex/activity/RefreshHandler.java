/*
 * Reloads the friend list through the activity when the JSON reply's retCode is 1. Any other code,
 * malformed JSON or a failed request leaves the list as it is.
 */
package com.galledex.activity;

import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    RefreshHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset before it is parsed.
        String response = new String(responseBody);

        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("retCode") == 1) {
                this.activity.loadFriendList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
