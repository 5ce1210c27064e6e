package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's conversation with one peer: all its messages, oldest first, of which
 * the newest ones from index {@code start} on are "loaded" (what getAllMessages shows).
 * EMChatManager.loadAllConversations keeps only the newest one loaded, as on a fresh login, and
 * loadMoreMsgFromDB loads older ones page by page.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int start;

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized void addMessage(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId, null);
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            if (index < start) {
                start--;
            }
        }
    }

    synchronized void clear() {
        messages.clear();
        start = 0;
    }

    /** Keeps only the newest message loaded. */
    synchronized void unload() {
        start = Math.max(0, messages.size() - 1);
    }

    synchronized EMMessage find(String msgId, EMMessage.Direct direct) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId) && (direct == null || message.direct == direct)) {
                return message;
            }
        }
        return null;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages.subList(start, messages.size()));
    }

    public synchronized EMMessage getMessage(int position) {
        return messages.get(start + position);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getMsgCount() {
        return messages.size() - start;
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Loads up to pageSize messages older than msgId (or than the loaded ones when msgId is null) and returns them. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String msgId, int pageSize) {
        int index = msgId == null ? -1 : messages.indexOf(find(msgId, null));
        int end = index < 0 ? start : Math.min(start, index);
        int from = Math.max(0, end - pageSize);
        start = Math.min(start, from);
        return new ArrayList<EMMessage>(messages.subList(from, end));
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String msgId, int pageSize) {
        return loadMoreMsgFromDB(msgId, pageSize);
    }
}
