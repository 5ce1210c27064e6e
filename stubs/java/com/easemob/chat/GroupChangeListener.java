package com.easemob.chat;

/** Stand-in for the chat SDK's group listener (the stand-in has no groups, so it is never called). */
public interface GroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

    void onInvitationDeclined(String groupId, String invitee, String reason);

    void onInvitationAccpted(String groupId, String inviter, String reason);

    void onGroupDestroy(String groupId, String groupName);

    void onApplicationReceived(String groupId, String groupName, String applyer, String reason);

    void onApplicationAccept(String groupId, String groupName, String accepter);

    void onApplicationDeclined(String groupId, String groupName, String decliner, String reason);
}
