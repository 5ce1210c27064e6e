/*
 * First step of social login. When authorisation with a platform completes, it shows a success
 * toast and asks the share API for that platform's user info, which is delivered to the activity's
 * authListener. Errors and cancellation only show toasts.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class SocialAuthListener implements UMAuthListener {
    final LoginActivity activity;


    SocialAuthListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        ShowToast.showToast(activity.getApplicationContext(), R.string.login_auth_sucess);
        //在auth完成的时候级联获取用户信息
        activity.shareApi.getPlatformInfo(activity, platform, activity.authListener);
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ShowToast.showToast(activity.getApplicationContext(), R.string.login_auth_error);
    }


    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ShowToast.showToast(activity.getApplicationContext(), R.string.login_auth_cancel);
    }
}
