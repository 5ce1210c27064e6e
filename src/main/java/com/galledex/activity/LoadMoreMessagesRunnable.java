/*
 * Loads one older page of up to 20 messages only when the list is at the top, isLoading is false
 * and haveMoreData is true. Single and group chats use different database queries, both anchored
 * at the id of the adapter's first message. The page size decides whether more may remain, and the
 * refresh spinner is stopped on every path.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMMessage;

import java.util.List;

/**
 * 加载更多消息
 * 
 */
class LoadMoreMessagesRunnable implements Runnable {

	final SwipeRefreshListener refreshListener;

	LoadMoreMessagesRunnable(SwipeRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		// 拉到顶端才去加载
		if (refreshListener.activity.listView.getFirstVisiblePosition() == 0 && !refreshListener.activity.isLoading
				&& refreshListener.activity.haveMoreData) {
			List<EMMessage> messages;
			try {
				// chatType 1 uses the single-chat query; any other value uses the group query.
				if (refreshListener.activity.chatType == 1) {
					messages = refreshListener.activity.conversation.loadMoreMsgFromDB(refreshListener.activity.messageAdapter.getMessageAt(0).getMsgId(),
							20);
				} else {
					messages = refreshListener.activity.conversation.loadMoreGroupMsgFromDB(refreshListener.activity.messageAdapter.getMessageAt(0).getMsgId(),
							20);
				}
			} catch (Exception e1) {
				// On any exception the spinner stops and the method returns, leaving haveMoreData
				// and isLoading as they were.
				refreshListener.activity.refreshLayout.setRefreshing(false);
				return;
			}
			if (messages.size() > 0) {
				refreshListener.activity.messageAdapter.notifyDataSetChanged();
				// Passes the index of the last newly loaded message, e.g. 19 for a full page of
				// 20.
				refreshListener.activity.messageAdapter.refreshSeekTo(messages.size() - 1);
				// A short page means the start was reached: e.g. 13 messages returned sets
				// haveMoreData to false, while exactly 20 keeps it true.
				if (messages.size() != 20)
					refreshListener.activity.haveMoreData = false;
			} else {
				refreshListener.activity.haveMoreData = false;
			}
			refreshListener.activity.isLoading = false;
		} else {
			// This toast also shows when the list is not at the top or isLoading is set, not only
			// when no data remains.
			Toast.makeText(refreshListener.activity, refreshListener.activity.getResources().getString(R.string.no_more_messages),
					Toast.LENGTH_SHORT).show();
		}
		refreshListener.activity.refreshLayout.setRefreshing(false);
	}

}
