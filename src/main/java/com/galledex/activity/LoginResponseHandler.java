/*
 * Handles the backend reply after a third-party social login. With retCode 1 it resets the app's
 * user state, stores the returned profile with the social nickname as the username, marks the
 * login as third-party and starts the chat login. Any other retCode closes the loading dialog and
 * shows a failure toast, and an HTTP failure does the same.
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

/**
 * 第三方登陆后台登陆回调
 */
class LoginResponseHandler extends HttpResponseHandler {
    final LoginActivity activity;


    LoginResponseHandler(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String s = new String(responseBody);
        Gson gson = new Gson();
        try {
            // Unlike the password login, retCode is read from the Gson-mapped UserMsg, so the body
            // is parsed only once.
            UserMsg thirdRegister = gson.fromJson(s, UserMsg.class);
            int retCode = thirdRegister.getRetCode();
            if(retCode == 1) {
                activity.app.friendList.clear();
                activity.app.resetUserState();
                activity.app.preload();

                activity.settings.setUid("" + thirdRegister.InfoList.getUid());
                activity.settings.setNickname(thirdRegister.InfoList.getNickname());
                activity.settings.setSex(thirdRegister.InfoList.getSex());
                activity.settings.setToken(thirdRegister.InfoList.getToken());
                activity.settings.setHeadImg(thirdRegister.InfoList.getHead_img());
                // The saved username is the social nickname set by SocialLoginListener, and no
                // password is stored for this kind of login.
                activity.settings.setUsername(activity.nickname);
                //第三方登录
                activity.settings.setThirdPartyLogin(true);
                activity.settings.setAdmin(thirdRegister.InfoList.getIs_admin());

                // The chat login uses the same credentials as the password login: the uid plus the
                // hash of a fixed string.
                activity.loginIM2("" + thirdRegister.InfoList.getUid(), PasswordHasher.hash("<IM_PASSWORD>"));
            } else {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.faile), Toast.LENGTH_SHORT)
                        .show();
                if(!activity.loggingIn) {

                }
            }
        } catch(Exception e) {
            // A parse error is only logged on this path, with no toast.
            AppLogger.error("devlog....LoginActivity...", "openlogin()....登录失败e=" + e.getMessage());
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // With or without a response body, the dialog closes and the failure is shown.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, activity.getResources().getString(R.string.faile), Toast.LENGTH_SHORT).show();
    }
}
