/*
 * Decides which screen follows the splash once the delayed start message arrives. The choice is
 * made in a fixed order: first launch, then the protect setting, then the saved login state. Only
 * after routing does it clear the first-launch flag and finish the splash.
 */
package com.galledex.hackbuteer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galledex.activity.HBMainActivity;
import com.galledex.activity.LoadProtectActivity;
import com.galledex.activity.LoginActivity;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.UserSession;

class StartHandler extends Handler {
    final WelcomeActivity activity;

    StartHandler(WelcomeActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (UserSession.isFirstStart()) {// 是否是第一次打开程序
            // On first launch a device language of "zh" gets the guide pages, and every other
            // language goes straight to login.
            if ("zh".equals(DeviceUtils.getLanguage())) {// 如果是中国，跳转到改了一版的界面
                Intent intent2 = new Intent();
                intent2.setClass(activity.getApplicationContext(), GuideLoadingActivity.class);
                activity.startActivity(intent2);
            } else {
                Intent intent2 = new Intent();
                intent2.setClass(activity, LoginActivity.class);
                activity.startActivity(intent2);
            }
        } else {
            if (activity.settings.isProtectEnabled()) {//防沉迷
                Intent intent2 = new Intent();
                intent2.setClass(activity, LoadProtectActivity.class);
                activity.startActivity(intent2);
            } else {
                if (!(activity.settings.isLoggedIn())) {//判断是否是登录过的
                    Intent intent2 = new Intent();
                    intent2.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent2);
                    // finish only schedules teardown; the code after it in this method still runs.
                    activity.finish();//finish当前activity
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(activity, HBMainActivity.class);
                    activity.startActivity(intent2);
                    activity.finish();
                    // The main screen opens without waiting for this login. The login response
                    // later refreshes the stored token and head image.
                    activity.loginWithSavedCredentials();
                }
            }
        }
        // The flag is cleared after the check above, so this first run is still routed as a first
        // launch. The activity's onCreate reads the same flag to decide whether to copy the
        // bundled music.
        UserSession.markFirstStartDone();//标识第一次打开程序
        activity.finish();
    }
}
