/*
 * An LRU cache of BitmapDrawable values keyed by String and sized in kilobytes, which hands
 * removed bitmaps back to its ImageCache. When an entry leaves, a CountingBitmapDrawable is told
 * it is no longer cached. On API 11 or above, any other bitmap goes into
 * imageCache.reusableBitmaps as a soft reference.
 */
package com.galledex.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * The raw LruCache is cast to String keys and BitmapDrawable values in every callback, so storing
 * any other type fails with ClassCastException when the entry is sized or removed.
 */
class BitmapLruCache extends LruCache{
	final ImageCache imageCache;

	BitmapLruCache(ImageCache cache, int maxSize) {
		super(maxSize);
		imageCache = cache;
	}

	/*
	 * entryRemoved 是当要移除某节点时会调用的方法。
	 * true代表缓存空间不足，需要移除
	 * false代表某个缓存节点被替换了
	 * */

	@Override
	protected void entryRemoved(boolean evicted,
			Object key, Object oldValue, Object newValue) {
		onItemEvicted(evicted, (String)key, (BitmapDrawable)oldValue, (BitmapDrawable)newValue);
	}

	
	//按位图大小（KB）计算缓存占用
	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfBitmap( (String)key, (BitmapDrawable)value);
	}

	
	/*
	 * 位图被移出缓存时调用
	 * 能被重用就加入重用池，重用池保存 SoftReference
	 * */
	protected void onItemEvicted(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
		// The evicted flag is not read here, so a value replaced by put is handled the same way as
		// one pushed out for space.
		if(CountingBitmapDrawable.class.isInstance(oldValue)){
			//处理CountingBitmapDrawable
			((CountingBitmapDrawable) oldValue).changeCacheRef(false);
		}else if(DeviceUtils.isApi11OrAbove()){
			//加入重用池
			imageCache.reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
		}
	}

	protected int sizeOfBitmap(String key, BitmapDrawable value) {
		 // Size is counted in whole kilobytes with a floor of 1. A 500-byte bitmap gives 0 and
		 // counts as 1, so maxSize is also a number of kilobytes.
		 int bitmapSize = ImageCache.getBitmapSize(value) / 1024;
		return bitmapSize == 0 ? 1 : bitmapSize;
	}
}
