/*
 * Chooses what to do after the IM connection drops, based on the error code. Code -1023 is
 * ignored, and -1014 shows a conflict toast and returns the user to the login screen. Any other
 * code starts a new IM login until the activity's retry counter passes its limit, and then the
 * counter is reset.
 */
package com.galledex.activity;

import android.content.Intent;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.PasswordHasher;

class DisconnectRetryTask implements Runnable {
    final HBMainActivity.ConnectionStateListener listener;
    final int errorCode;

    DisconnectRetryTask(HBMainActivity.ConnectionStateListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (this.errorCode != -1023) {
            if (this.errorCode == -1014) {
                Toast.makeText(this.listener.activity, this.listener.activity.getString(R.string.connect_conflict), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this.listener.activity, LoginActivity.class);
                this.listener.activity.startActivity(intent);
                this.listener.activity.finish();
            } else if (this.listener.activity.retryCount <= 5) {
                ++this.listener.activity.retryCount;
                String username = this.listener.activity.userPrefs.getUsername();
                String password = PasswordHasher.hash("YOUR_IM_PASSWORD");
                if (!username.equals("")) {
                    this.listener.activity.loginIm(username, password);
                }
            } else {
                this.listener.activity.retryCount = 0;
                AppLogger.info("HBMainActivity", "ferris...onDisconnected()...5次环信登录都失败，则不再进行登录，登录次数恢复0");
            }
        }

    }
}
