/*
 * On the UI thread, reads the player's current position, stores it as the VideoPlayer's
 * playPosition, sets the seek bar's progress to it and passes it to the listener if one is set.
 */
package com.galledex.utils;

class VideoProgressUpdater implements Runnable {

	final VideoProgressTask timerTask;

	VideoProgressUpdater(VideoProgressTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		timerTask.player.playPosition = timerTask.player.player.getCurrentPosition();
		timerTask.player.seekBar.setProgress(timerTask.player.playPosition);

		if (timerTask.player.listener != null) {
			timerTask.player.listener.onProgress(timerTask.player.playPosition);
		}		

	}

}
