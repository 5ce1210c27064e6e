/*
 * Handles the server reply to a username-and-password login. A retCode of 1 resets the app's user
 * state and copies the returned profile into settings, together with the typed username and a hash
 * of the typed password. It then starts the chat-server login through loginIM2. Any other retCode,
 * a parse error or an HTTP failure closes the loading dialog and shows a failure toast.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.beans.UserMsg;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.galledex.utils.PasswordHasher;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 登陆返回JSON处理
 */
class LoginJsonResponseHandler extends HttpResponseHandler {

    final LoginActivity activity;


    LoginJsonResponseHandler(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // This String constructor decodes the body with the platform default charset.
        String s = new String(responseBody);
        // 返回内容含登录令牌，不写入日志
        AppLogger.info("devlog....LoginActivity...", "devlog...登录返回结果:");
        Gson gson = new Gson();
        try {
            // The body is parsed twice: org.json reads retCode first, and Gson maps the full
            // UserMsg only when retCode is 1.
            JSONObject jsonObject = new JSONObject(s);
            int retCode = jsonObject.getInt("retCode");
            if(retCode == 1) {
                UserMsg usermsg = gson.fromJson(s, UserMsg.class);
                // The friend list and user state are cleared before preload, so the new account
                // starts from empty state.
                activity.app.friendList.clear();
                activity.app.resetUserState();
                activity.app.preload();

                activity.settings.setUid("" + usermsg.InfoList.getUid());
                activity.settings.setNickname(usermsg.InfoList.getNickname());
                activity.settings.setSex(usermsg.InfoList.getSex());
                activity.settings.setToken(usermsg.InfoList.getToken());
                activity.settings.setUsername(activity.currentUsername);
                // Settings keep only the PasswordHasher hash, not the typed password.
                activity.settings.setPassword(PasswordHasher.hash(activity.currentPassword));
                activity.settings.setHeadImg(usermsg.InfoList.getHead_img());
                activity.settings.setThirdPartyLogin(false);
                activity.settings.setAdmin(usermsg.InfoList.getIs_admin());

                // The chat login uses the numeric uid as the username and the hash of a fixed
                // string as the password, not the user's password. The loading dialog stays open
                // until ImLoginCallback closes it.
                activity.loginIM2("" + usermsg.InfoList.getUid(), PasswordHasher.hash("<IM_PASSWORD>"));
            } else {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.faile_login), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch(Exception e) {
            // Malformed JSON, a missing retCode and missing InfoList data all end here with the
            // same toast.
            activity.loadingDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.faile_login), Toast.LENGTH_SHORT)
                    .show();
            AppLogger.error("devlog....LoginActivity...", "login()....登录失败e=" + e.getMessage());
        }

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.loadingDialog.dismiss();
        AppLogger.error("devlog....LoginActivity...", "login()....登录失败e=" + error.getMessage());
        Toast.makeText(activity, activity.getResources().getString(R.string.faile), Toast.LENGTH_SHORT).show();
    }
}
