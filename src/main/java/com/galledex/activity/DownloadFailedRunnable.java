/*
 * On the UI thread after a failed image download, closes the progress dialog and shows the
 * activity's default image in the photo view.
 */
package com.galledex.activity;

class DownloadFailedRunnable implements Runnable {
	DownloadFailedRunnable(ImageDownloadCallback parent) {
		callback = parent;
	}

	@Override
	public void run() {
		callback.activity.progressDialog.dismiss();
		callback.activity.photoView
				.setImageResource(callback.activity.defaultImageRes);
	}

	final ImageDownloadCallback callback;
}
