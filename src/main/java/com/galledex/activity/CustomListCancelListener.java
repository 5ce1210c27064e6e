/*
 * Cancel listener that sets the activity's loaded flag back to false whenever its dialog is
 * cancelled, by back press or cancel().
 */
package com.galledex.activity;

import android.content.DialogInterface;

class CustomListCancelListener implements DialogInterface.OnCancelListener {
    final CustomListActivity activity;

    CustomListCancelListener(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loaded = false;
    }
}
