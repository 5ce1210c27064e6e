/*
 * Completion callback for the shared MediaPlayer; reaching the end of a track triggers no action.
 */
package com.galledex.utils;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private final ShakeMusicPlayer owner;

	PlaybackCompletionListener(ShakeMusicPlayer shakeMusicPlayer) {
		owner = shakeMusicPlayer;
	}
	@Override
	public void onCompletion(MediaPlayer mp) { 
		// 播放完成时不做处理
	}
}
