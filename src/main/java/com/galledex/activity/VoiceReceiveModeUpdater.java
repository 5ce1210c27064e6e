/*
 * Puts the VoiceCallActivity into receive mode. Without a connected Bluetooth device, it only
 * shows the disconnect dialog. Otherwise, the text after the first colon of arrayOfString[1] goes
 * into msgView and into a long toast, and then the temporary mode is suspended or extra is sent.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

class VoiceReceiveModeUpdater implements Runnable {
    final VoiceCallActivity activity;

    final String[] arrayOfString;
    final String extra;

    VoiceReceiveModeUpdater(VoiceCallActivity voiceCallActivity, String[] array, String ex) {
        activity = voiceCallActivity;
        arrayOfString = array;
        extra = ex;
    }

    @Override
    public void run() {
        if (activity.deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            activity.showDisconnectDialog();
        } else {
            // arrayOfString needs at least two elements. For "x:abc" in slot 1, both the label and
            // the toast get "abc". With no colon, indexOf returns -1, so the whole string is used.
            activity.msgView.setText(activity.getString(R.string.receive_mode) + arrayOfString[1].substring(arrayOfString[1].indexOf(":") + 1));
            Toast.makeText(activity,
                    activity.getString(R.string.receive_mode_prompt) + arrayOfString[1].substring(arrayOfString[1].indexOf(":") + 1), 1).show();
            // An empty extra suspends the temporary mode. Otherwise the toy's sensor notifications
            // are switched on, the time in seconds is stored and extra is written to the toy.
            if ("".equals(extra)) {
                activity.sendData(DirectiveCommands.getInstance().suspendTemporaryMode2(activity.getApplicationContext()));
            } else {
                activity.setMuted(true);
                PlayMusicApplication.callStartTime = (int)(System.currentTimeMillis() / 1000);
                activity.sendCommandSequence(extra);
            }
        }
    }
}
