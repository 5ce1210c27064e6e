/*
 * Reports the result of a password change request in a short toast. It shows a fixed success
 * message when the JSON retCode is 1, and the server's retMessage otherwise.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordResponseHandler extends HttpResponseHandler {
    final ChangePassword activity;

    ChangePasswordResponseHandler(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] response) {
        String result = new String(response);
        try {
            JSONObject data = new JSONObject(result);
            int retCode = data.getInt("retCode");
            if (retCode == 1) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "密码修改成功", 0).show();
            } else {
                String retMessage = data.getString("retMessage");
                Toast.makeText(activity, retMessage, 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] text, Throwable error) {
    }
}
