/*
 * Handles the server reply to a registration request: it closes the progress dialog, reads retCode
 * from the JSON body and either returns the new account to the caller or shows a toast.
 */
package com.galledex.activity;

import android.content.Intent;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends HttpResponseHandler {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        activity.progressDialog.dismiss();
        // Decodes with the platform default charset; arg2 must be non-null or the String
        // constructor throws NullPointerException.
        String strResult = new String(arg2);
        AppLogger.info("", "robin....Register()...strResult=" + strResult);
        try {
            JSONObject jsonResult = new JSONObject(strResult);
            int retCode = jsonResult.getInt("retCode");
            if (retCode == 1) {
                AppLogger.info("", "robin....Register()...retCode==1");
                Intent intent = new Intent();
                intent.putExtra("toChatUsername", activity.email);
                intent.putExtra("psw", activity.password);
                // Sex as sent: 1 when the first button (img_won) is checked, otherwise 2.
                intent.putExtra("sex", activity.sexFirstButton.isChecked() ? 1 : 2);
                // Result code 200 carries email, password and sex back to the caller before the
                // screen finishes; callers see 200, not RESULT_OK (-1).
                activity.setResult(200, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.User_already_exists), 0).show();
                // 若已存在用户
            }
        } catch (JSONException e) {
            // Reached on malformed JSON or a missing or non-integer retCode; duration 0 equals
            // Toast.LENGTH_SHORT.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.register_faile), 0).show();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // On a network or HTTP failure the progress dialog still closes so the screen is not left
        // blocked.
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(R.string.register_faile), 0).show();
    }
}
