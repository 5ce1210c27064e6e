/*
 * Does the same work as VideoProgressUpdater, for the timer started from onPrepared and start2: it
 * saves the current position in playPosition, moves the seek bar there and reports it to the
 * listener.
 */
package com.galledex.utils;

class VideoSyncUpdater implements Runnable {

	final VideoSyncTask timerTask;

	VideoSyncUpdater(VideoSyncTask timerTask) {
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
