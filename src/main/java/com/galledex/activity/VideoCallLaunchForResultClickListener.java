/*
 * Starts LaunchActivity with "from" set to 3 under request code 2, so the call screen's
 * onActivityResult receives its result, then cancels the dialog that held the button.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class VideoCallLaunchForResultClickListener implements View.OnClickListener {
    VideoCallLaunchForResultClickListener(VideoCallActivity videoCallActivity, AlertDialog returnDialog) {
        activity = videoCallActivity;
        dialog = returnDialog;
    }

    @Override
    public void onClick(View v) {
        Intent launch = new Intent(activity, LaunchActivity.class);
        launch.putExtra("from", 3);
        activity.startActivityForResult(launch, 2);
        dialog.cancel();
    }

    final VideoCallActivity activity;
    final AlertDialog dialog;
}
