/*
 * Dialog button handler for the statistics screen that only closes its dialog, whichever button
 * was pressed.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class DismissStatisticDialogListener implements DialogInterface.OnClickListener {
	final HBCubStatisticsActivity activity;

	DismissStatisticDialogListener(HBCubStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
