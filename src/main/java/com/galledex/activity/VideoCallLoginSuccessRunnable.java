/*
 * Runs on the main thread once the chat login chain completes, and starts the call-record upload.
 */
package com.galledex.activity;

class VideoCallLoginSuccessRunnable implements Runnable {
    VideoCallLoginSuccessRunnable(VideoCallLoginCallback callback1) {
        callback = callback1;
    }

    @Override
    public void run() {
        callback.parent.activity.uploadCallRecord();
    }

    final VideoCallLoginCallback callback;
}
