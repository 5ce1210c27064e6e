/*
 * Click handler used with a dialog in the mine fragment. It starts the launch activity with a
 * "from" extra of 1, then cancels the dialog.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.activity.LaunchActivity;

class MineLaunchFromListener implements View.OnClickListener {
    final HBMineFragment mineFragment;
    final AlertDialog dialog;

    MineLaunchFromListener(HBMineFragment fragment, AlertDialog d) {
        mineFragment = fragment;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), LaunchActivity.class);
        intent.putExtra("from", 1);
        mineFragment.startActivity(intent);
        // The dialog is cancelled only after startActivity has returned.
        dialog.cancel();
    }
}
