/*
 * An AsyncTask shell that forwards each lifecycle stage to an ImageLoadListener: onStart before
 * the work, onProgress with the first published value, and onResult with the decoded bitmap.
 * decodeMessage returns null here, so onResult receives null unless a subclass overrides it.
 */
package com.galledex.download;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.easemob.chat.EMMessage;

/**
 * 异步图片加载
 */
public class ImageLoadTask extends AsyncTask<EMMessage, Integer, Bitmap> {

	private ImageLoadListener listener;
	Bitmap bitmap = null;
	public boolean loaded = false;
	private String path;
	EMMessage message;

	public interface ImageLoadListener {
		void onStart();

		void onResult(Bitmap result);

		void onProgress(int progress);
	}

	public ImageLoadTask(String path, ImageLoadListener listener) {
		this.listener = listener;
		this.path = path;
	}

	protected Bitmap decodeMessage(EMMessage... msgs) {
		return null;
	}

	@Override
	protected Bitmap doInBackground(EMMessage... params) {
		return decodeMessage(params);
	}

	protected void deliverResult(Bitmap bitmap) {
		listener.onResult(bitmap);
	}

	@Override
	protected void onPreExecute() {
		listener.onStart();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

	protected void reportProgress(Integer... values) {
		// Only the first value is passed on; publishing no values would throw
		// ArrayIndexOutOfBoundsException.
		listener.onProgress(values[0]);
	}

	/** 在文件名前加上 "th" 前缀，得到缩略图路径 */
	public static String makeThumbPath(String path) {

		// Example: "/a/b/img.jpg" gives "/a/b/thimg.jpg"; a path with no slash has lastIndexOf -1,
		// so the prefix goes at the very start.
		int lastt1 = path.lastIndexOf("/");
		return path.substring(0, lastt1 + 1)
				+ "th" + path.substring(lastt1 + 1, path.length());
	}

}
