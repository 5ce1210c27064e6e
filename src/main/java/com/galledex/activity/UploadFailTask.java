/*
 * UI-thread task posted by UploadMessageHandler when the server answers with a retCode other than
 * 1; it shows the same failure toast.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class UploadFailTask implements Runnable {
	final UploadMessageHandler handler;

	UploadFailTask(UploadMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		ShowToast.showToast(handler.activity, R.string.activity_upload_fail);
	}
}
