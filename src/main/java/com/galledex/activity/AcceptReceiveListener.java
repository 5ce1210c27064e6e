/*
 * Handles the accept button of the receive-command prompt: it sets acceptedCommand, closes the
 * horizontal view and the link dialog, and marks the prompt as answered so it is not shown again.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.ble.BluetoothService;
import com.galledex.utils.AppLogger;
import com.galledex.views.DialogHorizontalView;

class AcceptReceiveListener implements View.OnClickListener {
	final ChatActivity activity;
	final DialogHorizontalView view;
	
	AcceptReceiveListener(ChatActivity activity,DialogHorizontalView view){
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		AppLogger.debug("ChatActivity", "jordan..onActivityResult().同意接收指令");
		activity.acceptedCommand = true;
		view.close();
		// linkDialog is dereferenced without a check, so it must still be set here; it is nulled
		// afterwards, and a disconnected link raises the disconnect dialog at once.
		activity.linkDialog.cancel();
		activity.linkDialog = null;
		activity.agreeDialogShown = true;
		if (activity.connection.getConnectionState() != BluetoothService.STATE_CONNECTED){
			activity.showDisconnectDialog();
		}
	}

}
