/*
 * Loads a photo from a path into a PhotoView, scaled to the given width and height, and caches the
 * result under that path. A progress bar covers the wait only when the file reports a nonzero
 * rotation, and a built-in drawable is shown if decoding yields null.
 */
package com.galledex.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.galledex.hackbuteer.R;
import com.galledex.utils.BitmapCache;
import com.galledex.views.PhotoView;
import com.easemob.util.ImageUtils;

public class PhotoLoadTask extends AsyncTask<Void, Void, Bitmap> {

	private int width;
	private int height;
	private PhotoView photoView;
	private ProgressBar progressBar;
	private Context context;
	private String path;
	
	public PhotoLoadTask(Context context, String path, PhotoView photoView, ProgressBar progressBar, int width, int height) {
		this.context = context;
		this.path = path;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With zero rotation the view is shown at once and keeps its previous content until the
		// new bitmap arrives.
		if (ImageUtils.readPictureDegree(path) != 0) {
			progressBar.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.INVISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected Bitmap doInBackground(Void... params) {
		return decodeImage(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		showBitmap(result);
	}
	
	protected Bitmap decodeImage(Void... params) {
		return ImageUtils.decodeScaleImage(path, width, height);
	}

	protected void showBitmap(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		progressBar.setVisibility(View.INVISIBLE);
		photoView.setVisibility(View.VISIBLE);
		if (bitmap != null) {
			BitmapCache.getInstance().put(this.path, bitmap);
		} else {
			// The fallback is not put in the cache, so this task only caches bitmaps decoded from
			// its path.
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.signin_local_gallry);
		}
		photoView.setImageBitmap(bitmap);
	}
	
}
