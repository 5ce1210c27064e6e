package com.galledex.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * ImageWorker's memory cache of decoded drawables by key, with the pool of evicted bitmaps that
 * BitmapLruCache fills.
 */
public class ImageCache {

    /** Settings of a cache: its memory budget in KB. */
    public static class ImageCacheParams {
        public int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }

    private static ImageCache cache;

    final Set<SoftReference<Bitmap>> reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
    private final BitmapLruCache memoryCache;

    private ImageCache(ImageCacheParams params) {
        memoryCache = new BitmapLruCache(this, params.memCacheSize);
    }

    /** The app's one cache, made with the first caller's params. */
    public static synchronized ImageCache findOrCreateCache(FragmentManager fragmentManager, ImageCacheParams params) {
        if (cache == null) {
            cache = new ImageCache(params);
        }
        return cache;
    }

    public void addBitmapToCache(String key, BitmapDrawable value) {
        if (value instanceof CountingBitmapDrawable) {
            ((CountingBitmapDrawable) value).changeCacheRef(true);
        }
        memoryCache.put(key, value);
    }

    public BitmapDrawable getBitmapFromCache(String key) {
        return (BitmapDrawable) memoryCache.get(key);
    }

    public void clearCache() {
        memoryCache.evictAll();
    }

    /** Bytes a drawable's bitmap takes. */
    public static int getBitmapSize(BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
