/*
 * Opens the video call stream and stores the returned id in the activity's streamId field.
 */
package com.galledex.activity;

class VideoCallInitRunnable implements Runnable {
    VideoCallInitRunnable(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    @Override
    public void run() {
        activity.streamId = activity.openStream();
    }

    final VideoCallActivity activity;
}
