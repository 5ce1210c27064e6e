/*
 * Counts how many caches and how many displays hold this bitmap drawable, and recycles the bitmap
 * once both counts reach zero, but only after it has been shown at least once. Both change methods
 * update a count under the object lock and then run the recycle check.
 */
package com.galledex.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class CountingBitmapDrawable extends BitmapDrawable {

	static final String TAG = "CountingBitmapDrawable";

	private int cacheRefCount = 0;

	private int displayRefCount = 0;

	/**
	 * Set on the first display increment and never cleared, so a bitmap that was only ever cached
	 * is not recycled when its cache count drops to zero.
	 */
	private boolean hasBeenDisplayed;

	public CountingBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	//显示一次图片就增加一次计数
	public void changeDisplayRef(boolean increase) {
		synchronized (this) {
			if (increase) {
				displayRefCount++;
				hasBeenDisplayed = true;
			} else {
				displayRefCount--;
			}
		}
		recycleIfUnused();
	}

	//缓存引用一次图片就增加一次计数
	public void changeCacheRef(boolean increase) { 
		synchronized (this) {
			if (increase) {
				cacheRefCount++;
			} else {
				cacheRefCount--;
			}
		}
		recycleIfUnused();
	}

	//当所有cacheRefCount和displayRefCount为0时就释放该图片    
	private synchronized void recycleIfUnused() {
		// Uses <= 0, so a count pushed below zero still allows recycling; isBitmapValid keeps an
		// already recycled or missing bitmap from being recycled again.
		if (cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed
				&& isBitmapValid()) {
			Bitmap bitmap = getBitmap();
			bitmap.recycle(); 
		}
	}

	private synchronized boolean isBitmapValid() {
		boolean valid = false;
		Bitmap bitmap = getBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
			valid=true;
		}
		return valid;
	}

}
