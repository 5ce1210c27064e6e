/*
 * Receives call-state changes from the chat library and passes each state and error to a
 * CallStateTask run on the activity's UI thread.
 */
package com.galledex.activity;

import com.easemob.chat.EMCallStateChangeListener;

class VoiceCallStateListener implements EMCallStateChangeListener {
    final VoiceCallActivity activity;

    VoiceCallStateListener(VoiceCallActivity voiceCallActivity) {
        activity = voiceCallActivity;
    }

    @Override
    public void onCallStateChanged(final CallState state, final CallError error) {
        activity.runOnUiThread(new CallStateTask(this, state, error));
    }

}
