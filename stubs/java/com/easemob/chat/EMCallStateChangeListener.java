package com.easemob.chat;

/** Stand-in for the chat SDK's call-state listener; EMChatManager moves a call through these states. */
public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, CONNECTED, ACCEPTED, DISCONNNECTED }

    enum CallError { REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE }

    void onCallStateChanged(CallState state, CallError error);
}
