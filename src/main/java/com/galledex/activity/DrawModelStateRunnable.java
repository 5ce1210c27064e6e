/*
 * Applies one connection state change to DrawModelActivity: state 2 reports a connection and
 * clears pendingAction, state 3 reports a disconnect, and any other state does nothing. Both close
 * the loading dialog if it is showing.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class DrawModelStateRunnable implements Runnable {
    final DrawModelActivity activity;
    final int state;

    DrawModelStateRunnable(DrawModelActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        switch (state) {
            case 2:
                // The checks let this run whether or not a loading dialog was ever created or
                // shown.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.pendingAction = 0;
                ShowToast.showToast(activity, activity.getResources().getString(R.string.connect_ble_succ));
                break;
            case 3:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // With pendingAction 0 only a toast appears; with 1 it is reset and the disconnect
                // dialog is shown instead; other values get neither.
                if (activity.pendingAction == 0) {
                    ShowToast.showToast(activity, activity.getResources().getString(R.string.hb_fragment_music_disconnect));
                } else if (activity.pendingAction == 1) {
                    activity.pendingAction = 0;
                    activity.showDisconnectDialog();
                }
                break;
        }
    }
}
