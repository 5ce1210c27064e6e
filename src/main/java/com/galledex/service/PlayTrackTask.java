/*
 * Timer job run every 4 seconds by PlayModeService while a track is selected. It moves
 * currentTrack to the next track in sequential mode or to a random track in random mode, then
 * broadcasts the new index. In any other mode, or with no track selected, it does nothing.
 */
package com.galledex.service;

import com.galledex.utils.AppLogger;

import java.util.Random;
import java.util.TimerTask;

class PlayTrackTask extends TimerTask {
    final PlayModeService service;

    PlayTrackTask(PlayModeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (-1 != service.currentTrack) {
            AppLogger.info("PlayModeService", "rowan...播放一次");
            switch (service.playMode) {
                case PlayModeService.MODE_SEQUENTIAL:
                    // The increment wraps at the end of the list: 11 becomes 12, which equals
                    // TOTAL_TRACKS, so the result is 0.
                    service.currentTrack = ++service.currentTrack == PlayModeService.TOTAL_TRACKS ? 0 : service.currentTrack;
                    service.sendModeBroadcast(service.currentTrack, 1);
                    break;
                case PlayModeService.MODE_RANDOM:
                    Random rand = new Random();
                    // nextInt(12) returns 0 to 11 and may repeat the current track.
                    service.currentTrack = rand.nextInt(PlayModeService.TOTAL_TRACKS);
                    service.sendModeBroadcast(service.currentTrack, 2);
                    break;
            }
        }
    }
}
