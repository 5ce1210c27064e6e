/*
 * Starts LaunchActivity from the video call screen with the "from" extra set to 2, then cancels
 * the dialog that held the button; no result is awaited.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class VideoCallLaunchClickListener implements View.OnClickListener {
    VideoCallLaunchClickListener(VideoCallActivity videoCallActivity, AlertDialog returnDialog) {
        activity = videoCallActivity;
        dialog = returnDialog;
    }

    @Override
    public void onClick(View v) {
        Intent launch = new Intent(activity, LaunchActivity.class);
        launch.putExtra("from", 2);
        activity.startActivity(launch);
        dialog.cancel();
    }

    final VideoCallActivity activity;
    final AlertDialog dialog;
}
