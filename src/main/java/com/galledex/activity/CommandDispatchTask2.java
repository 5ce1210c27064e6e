/*
 * Acts on one command code for the VoiceCallActivity. Code 3 opens the disconnect confirmation;
 * code 4 saves the payload as sensor data when its first byte is 2. Any other code does nothing.
 */
package com.galledex.activity;

class CommandDispatchTask2 implements Runnable {
    final VoiceCallActivity activity;

    final int code;
    final byte[] payload;

    CommandDispatchTask2(VoiceCallActivity voiceCallActivity, int c, byte[] arrayOfByte) {
        activity = voiceCallActivity;
        code = c;
        payload = arrayOfByte;
    }

    @Override
    public void run() {
        switch (code) {
            case 3:
                activity.showDisconnectConfirmDialog();
                break;
            case 4:
                // For code 4 the payload must hold at least one byte, because byte 0 is read
                // without a length check.
                if (payload[0] == 2) {
                    activity.saveSensorData(payload);
                }
                break;
        }
    }
}
