/*
 * Click handler that cancels the given AlertDialog; cancel() also runs any cancel listener set on
 * that dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class MiniLaunchCancelClickListener implements View.OnClickListener {
    final MiniLaunchActivity activity;
    final AlertDialog dialog;

    MiniLaunchCancelClickListener(MiniLaunchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.cancel();

    }
}
