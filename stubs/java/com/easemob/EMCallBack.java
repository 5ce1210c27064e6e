package com.easemob;

/** Stand-in for the chat SDK's callback interface (the chat SDK's stand-in is com.easemob.chat.EMChatManager). */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
