/*
 * Background task that adds a user to the chat SDK's blacklist. The outcome goes back to the UI
 * thread, where a success or failure runnable dismisses the progress dialog and shows a toast.
 */
package com.galledex.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistAddTask implements Runnable {
	final ChatActivity activity;
	final String userName;
	final ProgressDialog progressDialog;
	
	BlacklistAddTask(ChatActivity activity,String userName,ProgressDialog progressDialog){
		this.activity = activity;
		this.userName = userName;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addUserToBlackList(userName,
					false);
			// Reached only if the call did not throw; both runnables read activity and
			// progressDialog back from this task.
			activity.runOnUiThread(new BlacklistSuccessRunnable(this));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BlacklistFailureRunnable(this));
		}
	}

}
