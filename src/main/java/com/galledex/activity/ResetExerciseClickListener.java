/*
 * Holds the exercise activity and the dialog it acts on; onClick calls stopProgress on the
 * activity's horizontalDialogView first, then cancel, which also fires any cancel listener on the
 * dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Stops the dialog view's animation and closes the dialog.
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
		activity.horizontalDialogView.stopProgress();
		dialog.cancel();
	}
}
