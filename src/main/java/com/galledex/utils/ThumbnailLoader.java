/*
 * Loads video micro thumbnails on an AsyncTask and caches them in a static LruCache sized in
 * bytes. loadThumbnail shows a cached bitmap or starts a task. The task creates the thumbnail,
 * caches it, and sets it on the view only if the view's tag still equals the path. Each new loader
 * replaces the shared cache.
 */
package com.galledex.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

/**
 *視頻缩略图的加载
 */
public class ThumbnailLoader {
	private static final String TAG = "MVideoThumbLoader";

	private static LruCache<String, Bitmap> memoryCache;
	public ThumbnailLoader() {
		// Get memory class of this device, exceeding this amount will
		// throw an OutOfMemory exception
		final int maxMemory = (int) Runtime.getRuntime().maxMemory();

		// Use 1/4th of the available memory for this memory
		// cache.
		int cacheSize = maxMemory / 4;
		// Example: a 256 MB heap limit gives a 64 MB cache.
		memoryCache = new ThumbMemoryCache(this, cacheSize);
	}

	private void addBitmapToCache(String key, Bitmap bitmap) {
		// Add to memory cache as before
		if (getBitmapFromCache(key) == null && bitmap != null) {
			memoryCache.put(key, bitmap);
		}

	}

	public Bitmap getBitmapFromCache(String key) {
		return memoryCache.get(key);
	}

	public void removeBitmapIfCached(String key){
		boolean removed = memoryCache.get(key)!=null;
		if(removed){
			memoryCache.remove(key);
		}
		
	}

	public void removeBitmap(String key) {
		memoryCache.remove(key);

	}

	public void loadThumbnail(String path, ImageView imageView) {
		Bitmap bitmap = memoryCache.get(path);
		if (bitmap == null) {
			new ThumbnailLoadTask(imageView, path).execute(path);//启动一个AsyncTask loading the thumbnail image

		} else {
			imageView.setImageBitmap(bitmap);
		}

	}

	class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
		private ImageView imageView;
		private String path;

		public ThumbnailLoadTask(ImageView imageView, String path) {
			this.imageView = imageView;
			this.path = path;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return createThumbnail(params);
		}

		@Override
		protected void onPostExecute(Bitmap thumbnail) {
			setThumbnail(thumbnail);
		}

		protected Bitmap createThumbnail(String... params) {
			Bitmap thumbImage;
			AppLogger.error(TAG, "ardis....path=" + params[0]);
			thumbImage = ThumbnailUtils.createVideoThumbnail(params[0],
					MediaStore.Video.Thumbnails.MICRO_KIND);// Android SDK 中提供了ThumbnailUtils工具类
			if (getBitmapFromCache(params[0]) == null) {
				addBitmapToCache(path, thumbImage);
			}
			return thumbImage;

		}

		protected void setThumbnail(Bitmap bitmap) {
			// The caller must set the view's tag to the path before loading, or getTag() returns
			// null and this throws; the check drops results for views since rebound to another
			// path. A failed thumbnail arrives as null and clears the view.
			if (imageView.getTag().equals(path)) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

}
