/*
 * Updates the download progress dialog's text on the UI thread; for example, with progress 42 the
 * message is the load prefix followed by "42%".
 */
package com.galledex.activity;

class DownloadProgressRunnable implements Runnable {
	DownloadProgressRunnable(ImageDownloadCallback parent, String load, int p) {
		callback = parent;
		progress = p;
		this.load = load;
	}

	@Override
	public void run() {
		callback.activity.progressDialog.setMessage(load + progress + "%");
	}

	final ImageDownloadCallback callback;
	final int progress;
	final String load;
}
