/*
 * An LRU map from path to bitmap that charges each entry its getByteCount, so the maximum size is
 * a byte budget.
 */
package com.galledex.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

	 class ThumbMemoryCache extends LruCache<String, Bitmap> {
		final ThumbnailLoader loader;

		ThumbMemoryCache(ThumbnailLoader thumbnailloader, int i) {
			super(i);
			loader = thumbnailloader;
		}

		@Override
		protected int sizeOf(String s, Bitmap bitmap1) {
			return sizeOfBitmap(s, bitmap1);
		}

		protected int sizeOfBitmap(String s, Bitmap bitmap1)
		{
			int i = bitmap1.getByteCount();
			return i;
		}
	}
