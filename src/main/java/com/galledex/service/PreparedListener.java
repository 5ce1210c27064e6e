/*
 * Prepared listener used by the seek command in PlayerService. It starts playback once preparation
 * ends, stores and broadcasts the duration and list index, and then starts another progress-update
 * loop in ProgressHandler.
 */
package com.galledex.service;

import android.content.Intent;
import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerService service;

    PreparedListener(PlayerService service) {
        this.service = service;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPrepared(MediaPlayer mp) {
        service.mediaPlayer.start();
        Intent intent = new Intent();
        intent.setAction(PlayerService.ACTION_MUSIC_DURATION);
        service.duration = service.mediaPlayer.getDuration();
        intent.putExtra("duration", service.duration);
        intent.putExtra("listPosition", service.currentIndex);
        service.sendBroadcast(intent);
        // Each sendEmptyMessage(1) starts its own chain of 100 ms updates, separate from chains
        // already running.
        service.progressHandler.sendEmptyMessage(1);
    }
}
