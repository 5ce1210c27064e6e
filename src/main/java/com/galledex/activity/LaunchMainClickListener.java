/*
 * Click handler on an exercise dialog that first disconnects the device through bleManager, then
 * starts the launch screen with extra "from" set to 3, and finally cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class LaunchMainClickListener implements View.OnClickListener {
	final ExerciseActivity activity;

	final AlertDialog dialog;

	LaunchMainClickListener(ExerciseActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.bleManager.disconnectDevice();
		Intent intent = new Intent(activity, LaunchActivity.class);
		intent.putExtra("from", 3);
		activity.startActivity(intent);
		dialog.cancel();
	}
}
