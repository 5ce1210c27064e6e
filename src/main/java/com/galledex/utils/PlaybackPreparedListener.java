/*
 * Reacts to the end of async preparation by optionally announcing and starting the track, then
 * starts the timer that seeks by device data.
 */
package com.galledex.utils;

import android.media.MediaPlayer;

import com.galledex.hackbuteer.R;

/**
 * 音乐准备完成时的listener
 */
class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
	private final ShakeMusicPlayer owner;

	PlaybackPreparedListener(ShakeMusicPlayer shakeMusicPlayer) {
		owner = shakeMusicPlayer;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		//摇一摇弹出Toast提示
		if (owner.showHint) {
			// The toast needs both showHint and a prior shake; auto-start needs both showHint and
			// startOnPrepare.
			if (owner.shakeTriggered) {
				ShowToast.showToast(owner.activity, owner.activity.getResources().getString(R.string.message_voice_shake_dialog_toast_name) + owner.currentTitle + owner.activity.getResources().getString(R.string.message_voice_shake_dialog_toast_name_));
			}
			if (owner.startOnPrepare) {
				owner.player.start();
			}
		}
		// Runs whether or not playback started: the first seek check comes 2000 ms after
		// preparation, then every 2000 ms.
		owner.startPointTimer(2000);
	}

}
