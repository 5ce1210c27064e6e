/*
 * Handles the reject button of the video call's command dialog. It closes the dialog view and the
 * link dialog, records that commands are refused and marks the agreement dialog as shown. Unlike
 * accept, it does not check the Bluetooth connection.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class VideoCallRejectClickListener implements View.OnClickListener {
    VideoCallRejectClickListener(VideoCallActivity videoCallActivity, DialogHorizontalView commandView) {
        activity = videoCallActivity;
        view = commandView;
    }

    @Override
    public void onClick(View v) {
        AppLogger.info("VideoCallActivity", "jorin..onActivityResult().拒绝接收指令");
        view.close();
        activity.linkDialog.cancel();
        activity.linkDialog = null;
        activity.commandAccepted = false;
        activity.agreeDialogShown = true;
    }

    final VideoCallActivity activity;
    final DialogHorizontalView view;
}
