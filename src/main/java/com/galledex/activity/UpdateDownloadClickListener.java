/*
 * Click handler that starts SingleThreadDownloadService with the activity's
 * versionPost.dowloadPath as the "path" extra, then cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.service.SingleThreadDownloadService;

class UpdateDownloadClickListener implements View.OnClickListener {
    final MiniLaunchActivity activity;
    final AlertDialog dialog;

    UpdateDownloadClickListener(MiniLaunchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, SingleThreadDownloadService.class);
        // versionPost must already be set, as the version handler does before showing the update
        // dialog, or this line throws.
        intent.putExtra("path", activity.versionPost.dowloadPath);
        activity.startService(intent);
        dialog.cancel();

    }
}
