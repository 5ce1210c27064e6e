/*
 * Chat login callback that reruns HBMainActivity.updateUnreadCount on success, and on error only
 * logs the code and message.
 */
package com.galledex.activity;

import com.easemob.EMCallBack;
import com.galledex.utils.AppLogger;

/**
 * Result of the chat login that updateUnreadCount starts when it finds the user logged out: once
 * logged in, the unread count is taken again.
 */
class RelogCallback implements EMCallBack {
    final HBMainActivity activity;

    RelogCallback(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Now that the user is logged in, the same method can read the unread count.
        this.activity.updateUnreadCount();
    }

    @Override
    public void onError(int code, String message) {
        AppLogger.info("HBMainActivity", "dev...relogin failed code=" + code + " message=" + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
