/*
 * EaseMob logout callback. On success it clears the stored login fields in the activity's
 * settings, sets the global loginState to 1, disconnects the BLE device, clears the activity's
 * login state and opens LoginActivity. Errors and progress reports are ignored.
 */
package com.galledex.activity;

import android.content.Intent;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.easemob.EMCallBack;

class MySettingLogoutCallback implements EMCallBack{

    final MySettingActivity activity;

    MySettingLogoutCallback(MySettingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess() {
        // Each credential and profile field is overwritten with an empty or default value, so
        // later reads see no logged-in user.
        activity.settings.setToken("");
        activity.settings.setRefreshToken("");
        activity.settings.setUid("");
        activity.settings.setNickname("");
        activity.settings.setHeadImg("");
        activity.settings.setOpenLogin(false);
        activity.settings.setPhone("");
        activity.settings.setSex(0);
        PlayMusicApplication.loginState = 1;
        activity.bleManager.disconnectDevice();
        activity.clearLoginState();
        // LoginActivity is started, but this callback does not finish the settings activity.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
