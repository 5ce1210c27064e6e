/*
 * For a group event, finishes the chat screen only when the given group id equals the open chat's
 * user id; any other id is ignored.
 */
package com.galledex.activity;

class ChatClosedRunnable implements Runnable {
    final ChatActivity.GroupListener activity;
    final String groupId;

    ChatClosedRunnable(ChatActivity.GroupListener activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        if (activity.chatActivity.chatUserId.equals(groupId)) {
            activity.chatActivity.finish();
        }
    }
}
