/*
 * Handles the accept button of the video call's command dialog. It records that commands are
 * accepted, closes the dialog view and the link dialog, and marks the agreement dialog as shown.
 * If the Bluetooth device is not connected at that moment, the peer-disconnect dialog is shown.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.ble.BluetoothService;
import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class VideoCallAcceptClickListener implements View.OnClickListener {
    VideoCallAcceptClickListener(VideoCallActivity videoCallActivity, DialogHorizontalView commandView) {
        activity = videoCallActivity;
        view = commandView;
    }

    @Override
    public void onClick(View v) {
        AppLogger.info("VideoCallActivity", "jorin..onActivityResult().同意接收指令");
        activity.commandAccepted = true;
        view.close();
        // linkDialog is cleared right after cancelling, so this must run while the activity still
        // holds it.
        activity.linkDialog.cancel();
        activity.linkDialog = null;
        activity.agreeDialogShown = true;

        if (activity.deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            activity.showPeerDisconnectDialog();
        }
    }

    final VideoCallActivity activity;
    final DialogHorizontalView view;
}
