/*
 * For a group event whose id matches the open chat's user id, it shows the you_are_group string as
 * a short toast and finishes the chat screen; other ids are ignored.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.hackbuteer.R;

class GroupRemovedRunnable implements Runnable {
    final ChatActivity.GroupListener activity;
    final String groupId;

    GroupRemovedRunnable(ChatActivity.GroupListener activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        if (activity.chatActivity.chatUserId.equals(groupId)) {
            Toast.makeText(activity.chatActivity, activity.chatActivity.getResources().getString(R.string.you_are_group), Toast.LENGTH_SHORT).show();
            activity.chatActivity.finish();
        }
    }
}
