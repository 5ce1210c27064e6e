/*
 * Reacts to a chat connection error code passed to LaunchActivity's ConnectionListener. Code -1014
 * sends the user to LoginActivity with an "isout" extra of 100, finishes the launch screen and
 * shows a long conflict toast. Code -1023 and the remaining codes change nothing on screen.
 */
package com.galledex.activity;

import android.content.Intent;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.easemob.util.NetUtils;

/**
 * 网络错误处理
 */
class LaunchNetErrorRunnable implements Runnable {
    final int errorCode;
    final LaunchActivity.ConnectionListener listener;


    LaunchNetErrorRunnable(LaunchActivity.ConnectionListener connectionListener, int errorStatus) {
        super();
        this.listener = connectionListener;
        this.errorCode = errorStatus;
    }


    @Override
    public void run() {
        if(errorCode != -1023) {
            if(errorCode == -1014) {
                Intent intent = new Intent(listener.activity, LoginActivity.class);
                intent.putExtra("isout", 100);
                listener.activity.startActivity(intent);
                // finish() removes the launch screen from the back stack, so pressing back in
                // LoginActivity does not return to it.
                listener.activity.finish();
                Toast.makeText(listener.activity, listener.activity.getString(R.string.connect_conflict), Toast.LENGTH_LONG)
                        .show();
            } else if(NetUtils.hasNetwork(listener.activity)) {
            }
        }
    }
}
