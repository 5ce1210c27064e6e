/*
 * Same action as the first dismiss listener: a click closes the given horizontal dialog view, then
 * cancels the AlertDialog that hosts it.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class VideoCallDismissClickListener2 implements View.OnClickListener {
    VideoCallDismissClickListener2(VideoCallActivity videoCallActivity, DialogHorizontalView videoView, AlertDialog agreeDialog) {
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
