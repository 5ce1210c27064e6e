/*
 * Dialog button handler that just cancels the clicked dialog, leaving the video fragment and its
 * list unchanged.
 */
package com.galledex.fragment;

import android.content.DialogInterface;

class VideoDismissListener implements DialogInterface.OnClickListener {
    final HBVideoFragment videoFragment;

    VideoDismissListener(HBVideoFragment fragment) {
        videoFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
