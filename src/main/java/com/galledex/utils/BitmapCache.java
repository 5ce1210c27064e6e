/*
 * A process-wide cache keyed by file path whose size is counted in bytes, so the least recently
 * used bitmaps are dropped once their pixels exceed the limit.
 */
package com.galledex.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/** The decoded chat and profile images by local path, in an eighth of the heap. */
public class BitmapCache {

    private static BitmapCache instance;

    /**
     * The limit is maxMemory / 8 in bytes, matching the byte count that sizeOf returns.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public void put(String path, Bitmap bitmap) {
        // LruCache rejects null keys and null values, so a failed decode must not be stored.
        cache.put(path, bitmap);
    }

    public Bitmap getBitmap(String path) {
        return cache.get(path);
    }
}
