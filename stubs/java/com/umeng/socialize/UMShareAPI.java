// Stand-in for Umeng social's com.umeng.socialize.UMShareAPI. The platforms' sign-in servers can't
// be reached, so each platform signs in one local identity made from the platform's name and this
// device's ANDROID_ID, and answers with the keys the login listeners read.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Action 0: authorize. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The listener is called at once, before this returns; the real UMShareAPI answers later,
        // after the platform's sign-in screen.
        listener.onComplete(platform, 0, identity(activity, platform));
    }

    /** Action 2: the user's profile. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 2, identity(activity, platform));
    }

    /**
     * The body is empty, so results are dropped; the real UMShareAPI hands them to the pending
     * sign-in, which then calls its listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> identity(Activity activity, SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = platform.name().toLowerCase() + "_" + device;
        Map<String, String> data = new HashMap<String, String>();
        data.put("id", id);
        data.put("openid", id);
        data.put("screen_name", platform.name() + " " + Build.MODEL);
        data.put("avatar_hd", "");
        data.put("profile_image_url", "");
        return data;
    }
}
