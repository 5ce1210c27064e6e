/*
 * Sets isCommitting before fetchUserInfo so that, when the user info reply arrives,
 * UserInfoResponseHandler finishes with RESULT_OK instead of only refreshing the screen.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class UploadSuccessTask implements Runnable {
	final UploadMessageHandler handler;

	UploadSuccessTask(UploadMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.isCommitting = true;
		handler.activity.fetchUserInfo();
		ShowToast.showToast(handler.activity, R.string.activity_upload_success);
	}
}
