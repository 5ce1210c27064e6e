/*
 * Handles the reply to one add-friend request from AddFriendsTask: on success it asks the chat
 * fragment to reload its friend list, and on failure it does nothing.
 */
package com.galledex.activity;

import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;

class AddFriendResponseHandler2 extends HttpResponseHandler {
    final AddFriendsTask task;

    AddFriendResponseHandler2(AddFriendsTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // When the activity holds no chat fragment, the refresh is skipped.
        if (this.task.activity.chatFragment != null) {
            this.task.activity.chatFragment.refreshFriendList();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
