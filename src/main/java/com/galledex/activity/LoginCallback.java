/*
 * EMCallBack for a chat re-login. All of its work is in onSuccess, and onProgress is ignored.
 */
package com.galledex.activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.galledex.utils.AppLogger;

/**
 * Result of the chat re-login that HBMainActivity.loginIm starts after a disconnect: on success
 * the local groups and conversations are loaded again; a failure is only logged, the next
 * disconnect retries.
 */
class LoginCallback implements EMCallBack {
    final HBMainActivity activity;

    LoginCallback(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AppLogger.info("HBMainActivity", "dev...loginIM()...环信重新登录成功");
        // Groups and then conversations are loaded back from local storage into the SDK's memory,
        // so they are available under the new login.
        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's error code and message are logged as received, and nothing is retried from
        // here.
        AppLogger.info("HBMainActivity", "dev...loginIM()...环信重新登录失败 code=" + code + " message=" + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
