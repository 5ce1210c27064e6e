/*
 * After a successful blacklist add, runs on the UI thread, dismisses the task's progress dialog
 * and shows the success text as a short toast (0 is Toast.LENGTH_SHORT).
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.hackbuteer.R;

class BlacklistSuccessRunnable implements Runnable{
	
	final BlacklistAddTask task;
	
	BlacklistSuccessRunnable(BlacklistAddTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.progressDialog.dismiss();
		Toast.makeText(task.activity.getApplicationContext(),
				R.string.Move_into_blacklist_success, 0).show();
	}
}
