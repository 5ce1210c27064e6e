/*
 * Turns a tap on a friend row into an add-friend request. The row position indexes the activity's
 * friends list, and that friend's id and nickname go to addFriend.
 */
package com.galledex.activity;

import com.galledex.adapter.FriendAdapter;
import com.galledex.db.FriendBean;

class ContactItemClickListener implements FriendAdapter.OnFriendClickListener {
    ContactItemClickListener(AddContactActivity addContactActivity) {
        activity = addContactActivity;
    }

    @Override
    public void onFriendClick(int position) {
        FriendBean currentFriend = activity.friends.get(position);
        activity.addFriend(currentFriend.getFid(), currentFriend.getNickName());
    }

    final AddContactActivity activity;
}
