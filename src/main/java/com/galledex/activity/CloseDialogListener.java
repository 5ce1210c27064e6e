/*
 * Dialog button listener that dismisses the dialog reporting the click, whichever button was
 * pressed, and takes no other action.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final HBStatisticsActivity activity;

    CloseDialogListener(HBStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
