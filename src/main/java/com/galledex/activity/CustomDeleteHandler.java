/*
 * Handles the reply to deleting one custom mode: a success reply is parsed as UserMsg and its code
 * and message are logged, while a failure whose body is exactly "1" calls deleteCustomMode with
 * the itemId kept from construction.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class CustomDeleteHandler extends HttpResponseHandler {
    final CustomListActivity activity;
    final String itemId;

    CustomDeleteHandler(CustomListActivity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        // fromJson throws on malformed JSON and yields null for an empty body, so the log line
        // needs a parseable body.
        UserMsg user = gson.fromJson(result, UserMsg.class);
        Log.e("删除模式成功", "======" + user.getRetCode() + "====" + user.getRetMessage());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null body on failure is ignored, as is any body other than "1".
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.deleteCustomMode(itemId);
            } else if ("-100".equals(result)) {
            }
        }
    }
}
