/*
 * Button handler in a playback-screen dialog that opens LaunchActivity with the extra "from" set
 * to 2, then cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class LaunchDialogClickListener implements View.OnClickListener
{
    final PlayMovieActivity activity;
    final AlertDialog dialog;
    
    LaunchDialogClickListener(PlayMovieActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        Intent intent1 = new Intent(activity, LaunchActivity.class);
        intent1.putExtra("from", 2);
        activity.startActivity(intent1);
        // Cancelled after startActivity, so the dialog closes as the next screen starts.
        dialog.cancel();
    }
}
