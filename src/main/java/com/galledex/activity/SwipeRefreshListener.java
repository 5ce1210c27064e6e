/*
 * On a pull-to-refresh, posts a LoadMoreMessagesRunnable to a new Handler on the current thread's
 * looper, to run after a one-second delay.
 */
package com.galledex.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新事件监听器
 * 
 */
class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ChatActivity activity;

	SwipeRefreshListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Handler().postDelayed(new LoadMoreMessagesRunnable(this), 1000);
	}

}
