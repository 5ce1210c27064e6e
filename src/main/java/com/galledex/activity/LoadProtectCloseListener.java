/*
 * Click listener that finishes LoadProtectActivity and does nothing else.
 */
package com.galledex.activity;

import android.view.View;

/**
 * 结束当前Activity
 */
class LoadProtectCloseListener implements View.OnClickListener {
    final LoadProtectActivity activity;


    LoadProtectCloseListener(LoadProtectActivity loadProtectActivity) {
        this.activity = loadProtectActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
