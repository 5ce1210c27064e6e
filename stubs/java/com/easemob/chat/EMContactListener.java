package com.easemob.chat;

import java.util.List;

/** Stand-in for the chat SDK's contact listener; EMContactManager and EMChatManager call it for the logged-in user. */
public interface EMContactListener {
    void onContactAgreed(String username);

    void onContactRefused(String username);

    void onContactInvited(String username, String reason);

    void onContactDeleted(List<String> usernames);

    void onContactAdded(List<String> usernames);
}
