/*
 * View click handler that dismisses a dialog from the exercise screen; dismiss, unlike cancel,
 * fires no cancel listener.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final ExerciseActivity activity;

	final Dialog dialog;

	DismissDialogClickListener(ExerciseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
