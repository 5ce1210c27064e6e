/*
 * Click handler that opens LaunchActivity with the int extra "from" set to 1 and then cancels the
 * dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class ModelListLaunchClickListener implements View.OnClickListener {

    final ModelListActivity activity;
    final AlertDialog dialog;

    ModelListLaunchClickListener(
            ModelListActivity activity,
            AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // The activity serves as the Context, so the new screen starts in the activity's own task
        // without extra flags.
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 1);
        activity.startActivity(intent);
        dialog.cancel();

    }
}
