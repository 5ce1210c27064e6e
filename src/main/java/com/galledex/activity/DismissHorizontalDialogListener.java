/*
 * Click handler that dismisses the horizontal view and cancels the given AlertDialog; it holds the
 * VoiceCallActivity but does not touch it on click.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class DismissHorizontalDialogListener implements View.OnClickListener {
    final VoiceCallActivity activity;

    final DialogHorizontalView view;
    final AlertDialog dialog;

    DismissHorizontalDialogListener(VoiceCallActivity voiceCallActivity, DialogHorizontalView horizontalView, AlertDialog alertDialog) {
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
