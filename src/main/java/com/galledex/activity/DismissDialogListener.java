/*
 * Click handler that closes both the DialogHorizontalView and the AlertDialog it was given; the
 * activity reference is stored but the click never uses it.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class DismissDialogListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    final DialogHorizontalView view;
    final AlertDialog dialog;

    DismissDialogListener(VoiceCallActivity voiceCallActivity, DialogHorizontalView horizontalView, AlertDialog alertDialog) {
        activity = voiceCallActivity;
        view = horizontalView;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
        dialog.cancel();
    }
}
