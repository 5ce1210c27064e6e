/*
 * Resets LoadProtectActivity's code entry. A message with what 10 clears the tip and the four code
 * boxes, and any message clears busy so the keypad accepts taps again.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 恢复默认状态
 */
class LoadProtectClearHandler extends Handler {
    final LoadProtectActivity activity;


    LoadProtectClearHandler(LoadProtectActivity loadProtectActivity) {
        activity = loadProtectActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 10) {
            activity.tipView.setText("");
            activity.pwdButton1.setText("");
            activity.pwdButton2.setText("");
            activity.pwdButton3.setText("");
            activity.pwdButton4.setText("");
        }
        activity.busy = false;
    }
}
