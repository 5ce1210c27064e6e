/*
 * Timer task started by startProgressTimer that posts a VideoSyncUpdater to the activity's UI
 * thread on every tick.
 */
package com.galledex.utils;

import java.util.TimerTask;

class VideoSyncTask extends TimerTask {
	final VideoPlayer player;

	VideoSyncTask(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {		
		player.activity.runOnUiThread(new VideoSyncUpdater(this));
	}
}
