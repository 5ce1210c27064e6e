/*
 * Wraps a refresh of the chat activity's message adapter as a Runnable that other code can hand to
 * a thread or handler.
 */
package com.galledex.activity;

/**
 * 重新加载消息列表
 *
 */
class AdapterReloadRunnable implements Runnable {

	final ChatActivity activity;

	AdapterReloadRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageAdapter.refresh();
	}

}
