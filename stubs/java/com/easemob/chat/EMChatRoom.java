package com.easemob.chat;

/** Stand-in for the chat SDK's chat room: EMChatManager.joinChatRoom makes one named by its id. */
public class EMChatRoom {
    private final String name;

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
