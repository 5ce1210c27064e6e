/*
 * Passes MediaPlayer completion of a MusicPlayer on to that player's listener, and does nothing
 * when no listener is set.
 */
package com.galledex.utils;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final MusicPlayer player;
	
	MusicCompletionListener(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (player.listener != null) {
			player.listener.onCompletion();
		}
	}

}
