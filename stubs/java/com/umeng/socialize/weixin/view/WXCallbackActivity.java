// Stand-in for Umeng social's com.umeng.socialize.weixin.view.WXCallbackActivity: WeChat's reply
// screen, which has nothing to hand on here and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
