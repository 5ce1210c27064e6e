/*
 * Wraps a refresh of the chat activity's message adapter as a Runnable that can be posted or run
 * later.
 */
package com.galledex.activity;

/**
 * 通知消息列表数据变化
 *
 */
class AdapterNotifyRunnable implements Runnable {

	final ChatActivity activity;

	AdapterNotifyRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageAdapter.refresh();
	}

}
