package com.easemob;

/** Stand-in for the chat SDK's event listener: EMChatManager calls it for each event it registered for. */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
