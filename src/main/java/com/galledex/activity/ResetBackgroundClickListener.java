/*
 * Click handler that restores the exercise screen's default background by posting
 * SetBackgroundTask to the UI thread, then dismisses the dialog.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

class ResetBackgroundClickListener implements View.OnClickListener {
	final ExerciseActivity activity;

	final Dialog dialog;

	ResetBackgroundClickListener(ExerciseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.runOnUiThread(new SetBackgroundTask(this));

		dialog.dismiss();
	}
}
