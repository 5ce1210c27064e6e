/*
 * When run, opens a stream through the VoiceCallActivity and keeps the returned id in streamId.
 */
package com.galledex.activity;

class VoiceCallSetupTask implements Runnable {
    final VoiceCallActivity activity;

    VoiceCallSetupTask(VoiceCallActivity voiceCallActivity) {
        activity = voiceCallActivity;
    }

    @Override
    public void run() {
        activity.streamId = activity.openStream();
    }
}
