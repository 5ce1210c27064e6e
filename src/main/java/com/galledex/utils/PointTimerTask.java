/*
 * Timer task that carries the five band point lists for the current track and, on each tick, hands
 * the seek work to the activity's UI thread.
 */
package com.galledex.utils;

import com.galledex.beans.Points;

import java.util.List;
import java.util.TimerTask;

class PointTimerTask extends TimerTask {
	final ShakeMusicPlayer owner;
	/**
	 * Bands in increasing order: low, midLow, mid, midHigh, high, filled from the point groups
	 * with sn "1" to "5".
	 */
	final List<Points.PointTime> lowPoints;
	final List<Points.PointTime> midLowPoints;
	final List<Points.PointTime> midPoints;
	final List<Points.PointTime> midHighPoints;
	final List<Points.PointTime> highPoints;
	PointTimerTask(ShakeMusicPlayer shakeMusicPlayer, List<Points.PointTime> lowPoints, List<Points.PointTime> midLowPoints, List<Points.PointTime> midPoints, List<Points.PointTime> midHighPoints, List<Points.PointTime> highPoints) {
		this.owner = shakeMusicPlayer;
		this.lowPoints = lowPoints;
		this.midLowPoints = midLowPoints;
		this.midPoints = midPoints;
		this.midHighPoints = midHighPoints;
		this.highPoints = highPoints;
	}
	@Override
	public void run() {
		// The Timer thread only posts; the seek and sample reads run on the UI thread.
		owner.activity.runOnUiThread(new PointSeekRunnable(this));
	}
}
