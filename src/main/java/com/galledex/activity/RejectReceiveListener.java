package com.galledex.activity;

import android.view.View;

import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class RejectReceiveListener implements View.OnClickListener {
	final ChatActivity activity;
	final DialogHorizontalView view;
	
	RejectReceiveListener(ChatActivity activity,DialogHorizontalView view){
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		AppLogger.debug("ChatActivity", "jordan..onActivityResult().拒绝接收指令");
		view.close();
		// The dialog reference is cleared once the user has answered. agreeDialogShown stops
		// the question from being asked again, and commands stay refused.
		activity.linkDialog.cancel();
		activity.linkDialog = null;
		activity.acceptedCommand = false;
		activity.agreeDialogShown = true;
	}

}
