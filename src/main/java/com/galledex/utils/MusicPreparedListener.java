/*
 * Runs when asynchronous preparation ends. It starts the MusicPlayer's MediaPlayer, reports the
 * total duration in milliseconds to the listener if one is set, then starts the once-per-second
 * progress reports.
 */
package com.galledex.utils;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
	
	
	final MusicPlayer player;
	
	MusicPreparedListener(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player.player.start();
		if (player.listener != null) {
			player.listener.onPrepared(player.player.getDuration());
		}
		player.startProgressTimer();

	}

}
