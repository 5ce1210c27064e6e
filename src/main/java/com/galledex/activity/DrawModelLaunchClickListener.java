/*
 * Click handler that opens LaunchActivity with the extra "from" set to 3 and then cancels its
 * dialog; the custom-list screen's counterpart sends 1.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class DrawModelLaunchClickListener implements View.OnClickListener {
    final DrawModelActivity activity;
    final AlertDialog dialog;

    DrawModelLaunchClickListener(DrawModelActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 3);
        activity.startActivity(intent);
        dialog.cancel();
    }
}
