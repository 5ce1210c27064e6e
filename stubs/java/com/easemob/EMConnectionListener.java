package com.easemob;

/** Stand-in for the chat SDK's connection listener: onConnected follows each login. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
