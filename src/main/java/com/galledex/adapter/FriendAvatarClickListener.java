/*
 * Opens the personal home page of the user behind a friend-request row when its avatar is tapped.
 * The request's fid goes in the "uid" extra, and the activity is started through the adapter's
 * context.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;
import com.galledex.db.FriendApplyBean;

class FriendAvatarClickListener implements View.OnClickListener {
	final NewFriendsMsgAdapter adapter;
	final FriendApplyBean friend;

	FriendAvatarClickListener(NewFriendsMsgAdapter adapter, FriendApplyBean friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PersonalHomePage.class);
		intent.putExtra("uid", friend.getFid());
		adapter.context.startActivity(intent);
	}

}
