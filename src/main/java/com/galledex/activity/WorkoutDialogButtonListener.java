/*
 * Button handler in the workout summary dialog built by WorkoutFinishTask; a click dismisses that
 * dialog.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

class WorkoutDialogButtonListener implements View.OnClickListener {
	final WorkoutFinishTask task;

	final Dialog dialog;

	WorkoutDialogButtonListener(WorkoutFinishTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
