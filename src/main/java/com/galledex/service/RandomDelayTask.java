/*
 * Pause-timer job of PlayModeService. Within each period it waits a random number of seconds and
 * then, if playback is disabled, sets a global flag and broadcasts the sentinel index
 * TOTAL_TRACKS. Three seconds later it broadcasts the current track again.
 */
package com.galledex.service;

import com.galledex.hackbuteer.PlayMusicApplication;

import java.util.Random;
import java.util.TimerTask;

class RandomDelayTask extends TimerTask {
    final PlayModeService service;

    RandomDelayTask(PlayModeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The range matches the timer period: level 0 gives 30, so the wait is 0–29 seconds,
        // always shorter than the 30 s period.
        int ceil = (service.timerLevel + 2) * 15;
        Random rand = new Random();
        long random = rand.nextInt(ceil) * 1000;
        try {
            // The sleep blocks the Timer's single thread, so the next run cannot start before this
            // one ends.
            Thread.sleep(random);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Read after the wait, so a COMMAND_ENABLE or COMMAND_DISABLE sent during the sleep still
        // takes effect.
        if (!service.playEnabled) {
            PlayMusicApplication.timerTriggered = true;
            service.sendModeBroadcast(PlayModeService.TOTAL_TRACKS, 3);
            long delay = 3000;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            service.sendModeBroadcast(service.currentTrack, 4);
        }
    }
}
