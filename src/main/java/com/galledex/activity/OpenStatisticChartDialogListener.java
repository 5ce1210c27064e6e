/*
 * Dialog button handler on the statistics screen that dismisses the dialog and then opens the
 * chart activity, doing the same whichever button was pressed.
 */
package com.galledex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenStatisticChartDialogListener implements DialogInterface.OnClickListener {
	final HBCubStatisticsActivity activity;

	OpenStatisticChartDialogListener(HBCubStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// 打开图表页面
		Intent intent2 = new Intent();
		intent2.setClass(activity, StatisticChartActivity.class);
		activity.startActivity(intent2);
	}
}
