/*
 * Picks what plays after a track ends, based on PlayerService's shared playMode. Mode 1 replays
 * the same track, mode 3 steps through the list and wraps to the start, and mode 4 jumps to a
 * random entry. For the last two, it broadcasts the new index on ACTION_UPDATE, sets currentUrl
 * and calls playFrom(0). Any other mode leaves the player stopped.
 */
package com.galledex.service;

import android.content.Intent;
import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayerService service;

    CompletionListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (service.playMode == 1) {
            // The player stays prepared after completion, so start() replays the same track from
            // the beginning without preparing again.
            service.mediaPlayer.start();
        } else if (service.playMode == 3) {
            service.currentIndex++;
            // With a 5-track list and index 4, the increment gives 5, which fails this test, so
            // the else branch wraps to index 0.
            if (service.currentIndex < service.playlist.size()) {
                Intent intent = new Intent(PlayerService.ACTION_UPDATE);
                intent.putExtra("current", service.currentIndex);
                service.sendBroadcast(intent);
                service.currentUrl = service.playlist.get(service.currentIndex).getUrl();
                service.playFrom(0);
            } else {
                service.mediaPlayer.seekTo(0);
                service.currentIndex = 0;
                // Assumes the playlist is not empty; otherwise get(0) throws.
                service.currentUrl = service.playlist.get(service.currentIndex).getUrl();
                Intent intent = new Intent(PlayerService.ACTION_UPDATE);
                intent.putExtra("current", service.currentIndex);
                service.sendBroadcast(intent);
                service.playFrom(0);
            }
        } else if (service.playMode == 4) {
            // randomIndex returns 0 to size-1 and may pick the track that just finished.
            service.currentIndex = service.randomIndex(service.playlist.size());
            Intent intent = new Intent(PlayerService.ACTION_UPDATE);
            intent.putExtra("current", service.currentIndex);
            service.sendBroadcast(intent);
            service.currentUrl = service.playlist.get(service.currentIndex).getUrl();
            service.playFrom(0);
        }
    }
}
