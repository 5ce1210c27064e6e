package com.galledex.activity;

class ChatClosedRunnable implements Runnable {
    final ChatActivity.ChatActivityEventListener activity;
    final String groupId;

    ChatClosedRunnable(ChatActivity.ChatActivityEventListener activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        // Only the chat currently open is closed. Events for other ids are ignored.
        if (activity.chatActivity.chatId.equals(groupId)) {
            activity.chatActivity.finish();
        }
    }
}
