/*
 * Acts on a device event for the video call screen, chosen by the event type passed in. Type 3
 * shows the device-disconnect dialog, type 4 saves a record when the first data byte is 2, and
 * every other type does nothing.
 */
package com.galledex.activity;

class VideoCallEventRunnable implements Runnable {
    VideoCallEventRunnable(VideoCallActivity videoCallActivity, int t, byte[] args) {
        activity = videoCallActivity;
        eventType = t;
        data = args;
    }

    @Override
    public void run() {
        switch (eventType) {
            case 3:
                activity.showDeviceDisconnectDialog();
                break;
            case 4:
                // For type 4 the data array must hold at least one byte, and the whole array goes
                // to saveRecord.
                if (data[0] == 2) {
                    activity.saveRecord(data);
                }
                break;
            default:
                break;
        }
    }

    final VideoCallActivity activity;
    final int eventType;
    final byte[] data;
}
