/*
 * Click handler on the statistics screen that opens the chart activity through an explicit intent
 * set with setClass, carrying no extras.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class OpenStatisticChartClickListener implements View.OnClickListener {
	final HBCubStatisticsActivity activity;

	OpenStatisticChartClickListener(HBCubStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, StatisticChartActivity.class);
		activity.startActivity(intent);
	}
}
