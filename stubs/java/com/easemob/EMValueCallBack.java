package com.easemob;

/** Stand-in for the chat SDK's callback that carries a value. */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
