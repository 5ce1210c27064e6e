/*
 * Runnable tied to the statistics activity; its run does nothing when called.
 */
package com.galledex.activity;

class EmptyRunnable implements Runnable {
	final HBCubStatisticsActivity activity;

	EmptyRunnable(HBCubStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {}
}
