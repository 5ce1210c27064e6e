/*
 * When the view it is attached to is clicked, starts StatisticChartActivity from the statistics
 * activity; the statistics screen stays open because finish is not called.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class OpenChartClickListener implements View.OnClickListener {
    final HBStatisticsActivity activity;

    OpenChartClickListener(HBStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, StatisticChartActivity.class);
        this.activity.startActivity(intent);

    }
}
