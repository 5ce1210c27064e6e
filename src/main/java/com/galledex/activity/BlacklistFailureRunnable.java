/*
 * After a failed blacklist add, runs on the UI thread, closes the task's progress dialog and shows
 * the failure text as a short toast (duration 0 is Toast.LENGTH_SHORT).
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.hackbuteer.R;

class BlacklistFailureRunnable implements Runnable{

	final BlacklistAddTask task;
	
	BlacklistFailureRunnable(BlacklistAddTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.progressDialog.dismiss();
		Toast.makeText(task.activity.getApplicationContext(),
				R.string.Move_into_blacklist_failure, 0).show();
	}
}
