/*
 * Wires a confirm button on the playback screen to the dialog that holds a DialogHorizontalView.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

/**
 * Stops the horizontal dialog view's progress animation, then closes the dialog.
 */
class DialogConfirmClickListener implements View.OnClickListener
{
    final PlayMovieActivity activity;
    final DialogHorizontalView view;
    final AlertDialog dialog;
    
    DialogConfirmClickListener(PlayMovieActivity activity, DialogHorizontalView view, AlertDialog dialog)
    {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        // this.view is the DialogHorizontalView given at construction, not the clicked button
        // passed in as the parameter.
        this.view.stopProgress();
        dialog.cancel();
    }
}
