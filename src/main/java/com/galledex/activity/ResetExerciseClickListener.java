package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Resets the dial view and closes the dialog.
 */
class ResetExerciseClickListener implements View.OnClickListener {
	final ExerciseActivity activity;

	final AlertDialog dialog;

	ResetExerciseClickListener(ExerciseActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.horizontalDialogView.reset();
		dialog.cancel();
	}
}
