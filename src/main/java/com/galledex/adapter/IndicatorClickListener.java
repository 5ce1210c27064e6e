/*
 * Forwards a click on a FriendAdapter row's indicator to the adapter's OnFriendClickListener with
 * the position captured at bind time. It does nothing when no listener is set.
 */
package com.galledex.adapter;

import android.view.View;

class IndicatorClickListener  implements View.OnClickListener{
    final FriendAdapter adapter;

    final int position ;

    IndicatorClickListener(FriendAdapter friendAdapter, int position) {
        this.adapter = friendAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFriendClick(position);
        }
    }
}
