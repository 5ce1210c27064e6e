/*
 * Receives the result of the chat-server login started by LoginActivity. On success it loads the
 * local groups and conversations, updates the chat nickname, marks the user logged in and opens
 * HBMainActivity, finishing the login screen. If the load fails, it only closes the loading
 * dialog. On error it closes the dialog and shows a failure toast on the UI thread if the login
 * was not cancelled.
 */
package com.galledex.activity;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.galledex.utils.AppLogger;

class ImLoginCallback implements EMCallBack {
    final LoginActivity activity;


    ImLoginCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onSuccess() {
        try {
            // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
            // ** manually load all local groups and
            // conversations in case we are auto login
            EMGroupManager.getInstance().loadAllGroups();
            // If either load throws, the method returns early, so the user stays on the login
            // screen and is not marked logged in.
            EMChatManager.getInstance().loadAllConversations();
        } catch(Exception e) {
            e.printStackTrace();
            // 取好友或者群聊失败，不让进入主页面
            activity.loadingDialog.dismiss();
            return;
        }

        //huanxin
        // 更新当前用户的nickname
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(activity.settings.getNickname().trim());
        // Both checks are needed because the activity may already be finishing or the dialog may
        // have been cancelled when this callback arrives.
        if(!activity.isFinishing() && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // 进入主页面
        activity.settings.setLoggedIn(true);
        AppLogger.info("devlog....LoginActivity...", "loginIM()...环信聊天登录成功，进入主界面LaunchActivity");
        Intent intent = new Intent(activity, HBMainActivity.class);

        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    public void onProgress(int progress, String status) {
    }


    @Override
    public void onError(final int code, final String message) {
        activity.loadingDialog.dismiss();
        // LoginCancelListener and LoginDialogCancelListener clear loggingIn, so a cancelled login
        // ends without a toast.
        if(activity.loggingIn) {
            // runOnUiThread is used because toasts must be shown from the UI thread.
            activity.runOnUiThread(new LoginFailRunnable(this));
        }
    }
}
