/*
 * Handles the click that leaves the guide screens. It opens the login screen and stores 0 under
 * "isEnable" in the "protectDB" preferences. It then finishes the guide activity so that Back does
 * not return to it.
 */
package com.galledex.hackbuteer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galledex.activity.LoginActivity;

class GuideClickListener implements View.OnClickListener {
    final GuideLoadingActivity activity;

    GuideClickListener(GuideLoadingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent();
        intent2.setClass(activity, LoginActivity.class);
        activity.startActivity(intent2);
        SharedPreferences sp = activity.getSharedPreferences("protectDB", 0);
        SharedPreferences.Editor e = sp.edit();
        e.putInt("isEnable", 0);
        // commit writes synchronously, so the value is stored before the activity finishes.
        e.commit();
        activity.finish();
    }
}
