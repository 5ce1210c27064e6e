/*
 * Thread that runs the main activity's updateUnreadCount once on its own thread, then ends.
 */
package com.galledex.activity;

class HBMainRefreshThread extends Thread {
	final HBMainActivity activity;

	HBMainRefreshThread(HBMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		activity.updateUnreadCount();
	}
}
