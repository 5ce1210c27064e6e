/*
 * Dismisses a video call prompt: a click closes the custom horizontal dialog view and cancels the
 * AlertDialog that hosts it, both passed in at construction.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class VideoCallDismissClickListener implements View.OnClickListener {
    VideoCallDismissClickListener(VideoCallActivity videoCallActivity, DialogHorizontalView videoView, AlertDialog agreeDialog) {
        activity = videoCallActivity;
        view = videoView;
        dialog = agreeDialog;
    }

    @Override
    public void onClick(View v) {
        view.close();
        dialog.cancel();
    }

    final VideoCallActivity activity;
    final DialogHorizontalView view;
    final AlertDialog dialog;
}
