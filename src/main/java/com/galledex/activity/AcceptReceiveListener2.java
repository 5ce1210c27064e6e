/*
 * Click handler for the accept button of a receive request: it records consent on the
 * VoiceCallActivity, closes both the horizontal view and the activity's stored dialog, and then
 * checks the Bluetooth link.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.ble.BluetoothService;
import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class AcceptReceiveListener2 implements View.OnClickListener {
    final VoiceCallActivity activity;

    final DialogHorizontalView view;

    AcceptReceiveListener2(VoiceCallActivity voiceCallActivity, DialogHorizontalView horizontalView) {
        activity = voiceCallActivity;
        view = horizontalView;
    }

    @Override
    public void onClick(View v) {
        AppLogger.info("VoiceCallActivity", "rowan..onActivityResult().同意接收指令");
        activity.agreed = true;
        view.dismiss();
        // The activity's dialog field is cancelled and then set to null, so it must still hold the
        // dialog when this click arrives.
        this.activity.dialog.cancel();
        this.activity.dialog = null;
        this.activity.agreeDialogShown = true;

        // Consent stays recorded even without a connected device; in that case the user also gets
        // the disconnect dialog.
        if (activity.deviceManager.getConnectionState() != BluetoothService.STATE_CONNECTED) {
            activity.showDisconnectDialog();
        }
    }
}
