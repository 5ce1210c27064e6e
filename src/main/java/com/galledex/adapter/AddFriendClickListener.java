/*
 * Forwards a tap on a search result's add-friend button to the adapter's listener, passing the row
 * position captured when the listener was made; nothing happens while no listener is set.
 */
package com.galledex.adapter;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener {
	final SearchFriendAdapter adapter;
	final int position;

	AddFriendClickListener(SearchFriendAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v){
		if (adapter.listener != null) {
			adapter.listener.onAddFriendClick(position);
		}
	}
}
