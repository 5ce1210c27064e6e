/*
 * Click handler that closes the music fragment's horizontalDialogView and then cancels the given
 * AlertDialog, the same two steps the cancel listener takes.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;

class MusicDialogDismissListener implements View.OnClickListener {
    final HBMusicFragment musicFragment;
    final AlertDialog dialog;

    MusicDialogDismissListener(HBMusicFragment fragment, AlertDialog d) {
        musicFragment = fragment;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        musicFragment.horizontalDialogView.close();
        dialog.cancel();
    }
}
