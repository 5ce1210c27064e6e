/*
 * Click listener that starts LaunchActivity with a from extra of 2, without asking for a result,
 * and then cancels the alert dialog holding the button.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class OpenLaunchListener implements View.OnClickListener  {
	final ChatActivity activity;
	final AlertDialog dialog;
	
	OpenLaunchListener(ChatActivity activity,AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,LaunchActivity.class);
		intent.putExtra("from", 2);
		activity.startActivity(intent);
		dialog.cancel();
	}

}
