/*
 * Cancels the dialog whose button was clicked, on the video list screen.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class CancelDialogClickListener3 implements DialogInterface.OnClickListener {
    CancelDialogClickListener3(SysVideoListViewActivity playVideoActivity) {
        activity = playVideoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SysVideoListViewActivity activity;
}
