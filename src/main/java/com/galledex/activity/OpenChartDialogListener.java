/*
 * Dialog button listener that first dismisses the dialog, then starts StatisticChartActivity from
 * the statistics activity, which stays open because finish is not called.
 */
package com.galledex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenChartDialogListener implements DialogInterface.OnClickListener {
    final HBStatisticsActivity activity;

    OpenChartDialogListener(HBStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(this.activity, StatisticChartActivity.class);
        this.activity.startActivity(intent);
    }
}
