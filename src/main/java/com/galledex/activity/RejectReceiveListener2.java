/*
 * Click handler for the reject button: it closes the horizontal view and the activity's stored
 * dialog, clears that field, and records agreed as false.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class RejectReceiveListener2 implements View.OnClickListener {
    final VoiceCallActivity activity;

    final DialogHorizontalView view;

    RejectReceiveListener2(VoiceCallActivity voiceCallActivity, DialogHorizontalView horizontalView) {
        activity = voiceCallActivity;
        view = horizontalView;
    }

    @Override
    public void onClick(View v) {
        AppLogger.info("VoiceCallActivity", "rowan..onActivityResult().拒绝接收指令");
        view.dismiss();
        this.activity.dialog.cancel();
        this.activity.dialog = null;
        this.activity.agreed = false;
        // agreeDialogShown is set in the accept path too, so it only marks that the dialog was
        // answered, not which choice was made.
        this.activity.agreeDialogShown = true;
    }
}
