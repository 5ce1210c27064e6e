/*
 * Click handler that opens LaunchActivity with the extra "from" set to 1 and then cancels its
 * dialog; the draw-model screen's counterpart sends 3.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class CustomListLaunchClickListener implements View.OnClickListener {
    final CustomListActivity activity;
    final AlertDialog dialog;

    CustomListLaunchClickListener(CustomListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("from", 1);
        activity.startActivity(intent);
        dialog.cancel();
    }
}
