/*
 * UI-thread task posted by UploadMessageHandler when the upload message carries what 10001; it
 * shows the upload-failure toast.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class UploadErrorTask implements Runnable {
	final UploadMessageHandler handler;

	UploadErrorTask(UploadMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		ShowToast.showToast(handler.activity, R.string.activity_upload_fail);
	}
}
