/*
 * Click handler for a button in the mine fragment's dialog. It first closes the fragment's
 * dialogView, then cancels the AlertDialog passed in.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;

class MineDialogCancelListener implements View.OnClickListener {
    final HBMineFragment mineFragment;
    final AlertDialog dialog;

    MineDialogCancelListener(HBMineFragment fragment, AlertDialog d) {
        this.mineFragment = fragment;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        mineFragment.dialogView.close();
        dialog.cancel();
    }
}
