/*
 * Receives a social platform's user info and copies the fields LoginActivity needs for a
 * third-party login. Sina, WeChat and QQ each use their own keys for the id, nickname, avatar and
 * gender, and their own gender value. The values are stored in the activity's fields. If an openId
 * is present, it shows the loading dialog and calls registerThirdParty; otherwise it shows a
 * social-login error toast.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ShowToast;
import com.galledex.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方获取登陆回调信息
 */
class SocialLoginListener implements UMAuthListener {
    final LoginActivity activity;


    SocialLoginListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        AppLogger.info("第三方获取用户信息", "===========" + data.toString());

        if(data != null) {

            // Only keys present in data overwrite the activity's fields, so absent keys keep any
            // value set earlier, including one from a previous attempt.
            switch(platform) {
                case SINA:
                    if(data.get("id") != null) {
                        // Sina gives the id under "id", while WeChat and QQ use "openid".
                        activity.openId = data.get("id").toString();
                    }
                    if(data.get("screen_name") != null) {
                        activity.nickname = data.get("screen_name").toString();
                    }
                    if(data.get("avatar_hd") != null) {
                        // Sina's avatar key is avatar_hd; the other two platforms use
                        // profile_image_url.
                        activity.avatarUrl = data.get("avatar_hd").toString();
                    }
                    if(data.get("gender") != null) {
                        // Each platform has one value that maps to sex 2: "m" for Sina, "1" for
                        // WeChat and 男 for QQ. Any other value maps to 1.
                        if(data.get("gender").toString().equals("m")) {
                            activity.sex = 2;
                        } else {
                            activity.sex = 1;
                        }
                    }
                    break;
                case WEIXIN:
                    if(data.get("screen_name") != null) {
                        activity.nickname = data.get("screen_name").toString();
                    }
                    if(data.get("openid") != null) {
                        activity.openId = data.get("openid").toString();
                    }
                    if(data.get("profile_image_url") != null) {
                        activity.avatarUrl = data.get("profile_image_url").toString();
                    }
                    if(data.get("gender") != null) {
                        if(data.get("gender").toString().equals("1")) {
                            activity.sex = 2;
                        } else {
                            activity.sex = 1;
                        }
                    }
                    break;
                case QQ:
                    if(data.get("screen_name") != null) {
                        activity.nickname = data.get("screen_name").toString();
                    }
                    if(data.get("openid") != null) {
                        activity.openId = data.get("openid").toString();
                    }
                    if(data.get("profile_image_url") != null) {
                        activity.avatarUrl = data.get("profile_image_url").toString();
                    }
                    if(data.get("gender") != null) {
                        if(data.get("gender").toString().equals("男")) {
                            activity.sex = 2;
                        } else {
                            activity.sex = 1;
                        }
                    }
                    break;
            }

            // The check reads the activity field, so an openId left from an earlier attempt still
            // passes when this reply had no id.
            if(!StringUtils.isEmpty(activity.openId)) {
                switch(platform) {
                    case SINA:
                        // Sina, WeChat and QQ all take the same path. Any other platform matches
                        // no case and nothing happens, even with an openId set.
                        activity.loadingDialog.show();
                        activity.registerThirdParty();
                        break;
                    case WEIXIN:
                        activity.loadingDialog.show();
                        activity.registerThirdParty();
                        break;
                    case QQ:
                        activity.loadingDialog.show();
                        activity.registerThirdParty();
                        break;
                }
            } else {
                ShowToast.showToast(activity.getApplicationContext(), R.string.login_error_social);
            }
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Failing to fetch user info shows the same error toast as failed authorisation.
        ShowToast.showToast(activity.getApplicationContext(), R.string.login_auth_error);
    }


    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ShowToast.showToast(activity.getApplicationContext(), R.string.login_auth_cancel);
    }
}
