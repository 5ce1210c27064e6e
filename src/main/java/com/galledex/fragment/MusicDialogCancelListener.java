/*
 * Click handler for the music fragment's dialog. It closes the fragment's horizontalDialogView
 * first, then cancels the AlertDialog it was built with.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;

class MusicDialogCancelListener implements View.OnClickListener {
    final HBMusicFragment musicFragment;
    final AlertDialog dialog;

    MusicDialogCancelListener(HBMusicFragment fragment, AlertDialog d) {
        this.musicFragment = fragment;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        musicFragment.horizontalDialogView.close();
        dialog.cancel();
    }
}
