/*
 * Puts the VideoCallActivity into receive mode from a split message and an extra command string.
 * Without a connected Bluetooth device, it only shows the peer-disconnect dialog. Otherwise it
 * enables sending, writes the text after the first colon of parts[1] into messageText, shows a
 * toast with pendingTag, and then suspends the temporary mode or sends extra.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

class VideoReceiveModeUpdater implements Runnable {
    final VideoCallActivity activity;

    final String[] parts;
    final String extra;

    VideoReceiveModeUpdater(VideoCallActivity videoCallActivity, String[] arrayOfString, String ex) {
        activity = videoCallActivity;
        parts = arrayOfString;
        extra = ex;
    }

    @Override
    public void run() {
        if (activity.deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            activity.showPeerDisconnectDialog();
        } else {
            activity.setSendingEnabled(true);
            // parts needs at least two elements. For parts[1] = "x:abc", the label gets "abc".
            // With no colon, indexOf returns -1, so the substring starts at 0 and the whole of
            // parts[1] is shown.
            activity.messageText.setText(activity.getString(R.string.receive_mode) + parts[1].substring(parts[1].indexOf(":") + 1));
            // The toast shows pendingTag, not the parsed text; duration 1 makes it a long toast.
            Toast.makeText(activity,
                    activity.getString(R.string.receive_mode_prompt) + activity.pendingTag, 1).show();
            // An empty extra suspends the temporary mode; otherwise the current time in seconds is
            // stored in PlayMusicApplication.videoStartTime and extra is written to the toy.
            if ("".equals(extra)) {
                activity.sendBytes(DirectiveCommands.getInstance().suspendTemporaryMode2(activity.getApplicationContext()));
            } else {
                // Milliseconds are divided by 1000 before the int cast, so the stored value is
                // whole seconds since the epoch.
                PlayMusicApplication.videoStartTime = (int)(System.currentTimeMillis() / 1000);
                activity.sendCommandSequence(extra);
            }
        }
    }
}
