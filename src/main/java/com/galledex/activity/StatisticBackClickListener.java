/*
 * A click on the statistics chart screen's back control calls onBackPressed, so the activity's own
 * back handling runs rather than a bare finish.
 */
package com.galledex.activity;

import android.view.View;

class StatisticBackClickListener implements View.OnClickListener {
    StatisticBackClickListener(StatisticChartActivity chartActivity) {
        activity = chartActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    final StatisticChartActivity activity;
}
