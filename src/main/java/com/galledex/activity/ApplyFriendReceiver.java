/*
 * Receiver tied to one ChatActivity that ignores the intent's contents and simply calls
 * refreshAddFriend on every broadcast.
 */
package com.galledex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears com.galledex.hackbuteer.applyfriend, sent when a friend request comes in, and shows the
 * request bar when it is from the peer of this chat.
 */
class ApplyFriendReceiver extends BroadcastReceiver {
    final ChatActivity activity;

    ApplyFriendReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing from the intent is passed on, so refreshAddFriend must work out for itself
        // whether the request concerns this chat.
        activity.refreshAddFriend();
    }
}
