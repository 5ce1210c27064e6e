/*
 * Activity that only passes its start on to the social library's WXCallbackActivity, with no
 * behaviour of its own.
 */
package com.galledex.activity;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
