/*
 * Receives the chat library's image-download callbacks and moves each result onto the UI thread
 * through a separate Runnable. Success decodes and shows the image, failure shows the default
 * image, and progress updates the dialog text.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.easemob.EMCallBack;

import java.io.File;

class ImageDownloadCallback implements EMCallBack {
	ImageDownloadCallback(ShowBigImageActivity showBigImageActivity) {
		activity = showBigImageActivity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new DecodeImageRunnable(this));
	}

	@Override
	public void onError(int error, String msg) {
		// A failed download may leave a partial file at localPath, which is deleted only if it
		// exists as a regular file, before the UI is updated.
		File file = new File(activity.localPath);
		if (file.exists() && file.isFile())
			file.delete();
		activity.runOnUiThread(new DownloadFailedRunnable(this));
	}

	@Override
	public void onProgress(final int progress, String status) {
		String loadStr = activity.getResources().getString(
				R.string.Download_the_pictures_new);
		activity.runOnUiThread(new DownloadProgressRunnable(this, loadStr,
				progress));
	}

	final ShowBigImageActivity activity;
}
