/*
 * Loop meant for a background thread. While the activity's running flag is true, it posts a
 * VideoStatsUpdater to the UI thread about every 1.5 seconds.
 */
package com.galledex.activity;

class VideoStatsPoller implements Runnable {
    final VideoCallActivity activity;

    VideoStatsPoller(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    @Override
    public void run() {
        while (activity.running) {
            activity.runOnUiThread(new VideoStatsUpdater(this));
            try {
                // An interrupt is swallowed, so only running turning false ends the loop.
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
            }
        }
    }
}
