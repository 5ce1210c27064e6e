/*
 * Timer task that reads the MusicPlayer's current position in milliseconds and passes it to the
 * listener, running on the timer thread rather than the UI thread.
 */
package com.galledex.utils;

import java.util.TimerTask;

class MusicProgressTask extends TimerTask {
	

	final MusicPlayer player;
	
	MusicProgressTask(MusicPlayer player) {
		this.player = player;		
	}

	@Override
	public void run() {
	
			int position = player.player.getCurrentPosition();
			if (player.listener != null) {
				player.listener.onProgress(position);
			}
		
	}

}
