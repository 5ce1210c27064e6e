package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the chat SDK's contact manager, over the accounts that EMChatManager keeps (see
 * there). The contact listener hears what happens to the logged-in user; invitations to a user
 * who is not logged in wait in their account until that user is logged in with a listener set.
 */
public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    private EMContactListener listener;

    public static EMContactManager getInstance() {
        return instance;
    }

    public synchronized void setContactListener(EMContactListener listener) {
        this.listener = listener;
        tellInvitations();
    }

    public synchronized void removeContactListener() {
        listener = null;
    }

    /** The listener, when the user is the logged-in one. */
    synchronized EMContactListener listenerOf(String user) {
        return user.equals(EMChatManager.getInstance().getCurrentUser()) ? listener : null;
    }

    synchronized void tellInvitations() {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null || listener == null) {
            return;
        }
        Map<String, String> invitations = EMChatManager.account(user).invitations;
        for (Map.Entry<String, String> invitation : new ArrayList<Map.Entry<String, String>>(invitations.entrySet())) {
            listener.onContactInvited(invitation.getKey(), invitation.getValue());
        }
        invitations.clear();
    }

    /** Invites a user; a user who has blacklisted the logged-in one never gets the invitation. */
    public void addContact(String username, String reason) throws EaseMobException {
        String user = EMChatManager.getInstance().user();
        EMChatManager.Account invitee = EMChatManager.account(username);
        if (!invitee.blacklist.containsKey(user)) {
            invitee.invitations.put(user, reason);
            if (username.equals(user)) {
                tellInvitations();
            }
        }
    }

    /** Ends the contact on both sides; the other side hears of it when logged in. */
    public void deleteContact(String username) throws EaseMobException {
        String user = EMChatManager.getInstance().user();
        EMChatManager.account(user).contacts.remove(username);
        EMChatManager.account(username).contacts.remove(user);
        EMContactListener other = listenerOf(username);
        if (other != null) {
            other.onContactDeleted(Collections.singletonList(user));
        }
    }

    /** Blocks the user's messages and invitations; with both, the logged-in user's messages to them too. */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        EMChatManager.account(EMChatManager.getInstance().user()).blacklist.put(username, both);
    }
}
