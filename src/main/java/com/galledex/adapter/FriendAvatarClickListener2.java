/*
 * Opens PersonalHomePage for one FriendBean when its avatar is clicked, putting the friend's fid
 * in the "uid" extra and starting the activity from the adapter's context.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;
import com.galledex.db.FriendBean;

class FriendAvatarClickListener2 implements View.OnClickListener{
    final FriendAdapter adapter;

    final FriendBean friend;

    FriendAvatarClickListener2(FriendAdapter adapter, FriendBean friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                PersonalHomePage.class);
        intent.putExtra("uid",friend.getFid());
        adapter.context.startActivity(intent);
    }
}
