/*
 * Handles the confirm button of the about screen's download dialog. It starts
 * SingleThreadDownloadService with the activity's download path, then cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.service.SingleThreadDownloadService;

/**
 * 弹出对话框下载
 */
class AboutDownloadClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final AlertDialog dialog;


    AboutDownloadClickListener(AboutActivity aboutActivity, AlertDialog alertDialog) {
        super();
        this.activity = aboutActivity;
        this.dialog = alertDialog;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, SingleThreadDownloadService.class);
        // versionPost must be non-null when the button is clicked, or this line throws before the
        // service starts.
        intent.putExtra("path", activity.versionPost.dowloadPath);
        activity.startService(intent);
        dialog.cancel();
    }
}
