/*
 * Timer task that posts a VideoProgressUpdater to the activity's UI thread, so the seek bar and
 * the listener are updated there.
 */
package com.galledex.utils;

import java.util.TimerTask;

class VideoProgressTask extends TimerTask {
	final VideoPlayer player;
	VideoProgressTask(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {		
		player.activity.runOnUiThread(new VideoProgressUpdater(this));
	}

}
