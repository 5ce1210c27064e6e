/*
 * Opens the personal home page for a search result when its head image is tapped. It passes that
 * result's uid as the "uid" extra and starts the activity from the adapter's context.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;
import com.galledex.beans.SearchFriend;

class FriendDetailClickListener implements View.OnClickListener {
	final SearchFriendAdapter adapter;
	final SearchFriend.SearchFriendList friend;

	FriendDetailClickListener(SearchFriendAdapter adapter, SearchFriend.SearchFriendList friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PersonalHomePage.class);
		intent.putExtra("uid", friend.getUid());
		adapter.context.startActivity(intent);
	}

}
