/*
 * Loads album cover bitmaps from the media store's album-art content URI, scales them to a target
 * size and keeps them in a static map keyed by album id; it also formats milliseconds as mm:ss.
 * getArtwork checks the map under its lock, calls loadAlbumArt sized to the default bitmap on a
 * miss, and falls back to that default when nothing loads. clearCache empties the map, so later
 * lookups reload.
 */
package com.galledex.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class ArtworkLoader {
	private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	private static final BitmapFactory.Options rgbDecodeOptions = new BitmapFactory.Options();
	private static final HashMap<Long, Bitmap> albumArtCache = new HashMap<Long, Bitmap>();

	/**
	 * Example: 125000 ms gives 2 minutes, padded to "02", and 5 seconds, padded to "05", so
	 * "02:05"; 600000 gives "10:00" because two-digit minutes are not padded.
	 */
	public static String formatTime(long l) {
		StringBuffer stringbuffer = new StringBuffer();
		long l1 = l / 60000L;
		stringbuffer.append(l1 >= 10L ? (Object) Long.valueOf(l1)
				: (new StringBuilder("0")).append(l1));
		stringbuffer.append(":");
		l1 = l % 60000L / 1000L;
		stringbuffer.append(l1 >= 10L ? (Object) Long.valueOf(l1)
				: (new StringBuilder("0")).append(l1));
		return stringbuffer.toString();
	}
	
	
	
	//音頻專輯封面信息
		private static final Uri ALBUM_ART_URI = Uri
				.parse("content://media/external/audio/albumart");
		static {
			
			// RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
			// ARGB_8888.
			decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			decodeOptions.inDither = false;
			rgbDecodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			rgbDecodeOptions.inDither = false;
			
		}
	  
	  /**
	   * 
	   * @param context
	   * @param albumId 
	   * @param bitmap the default bitmap, returned when no album art can be loaded
	   * @return
	   */
	public static Bitmap getArtwork(Context context, long albumId, Bitmap bitmap) {
		Bitmap albumArt;
		synchronized (albumArtCache) {
			albumArt = albumArtCache.get(albumId);
		}

		// A null context yields null even when the album is already in the map.
		if (null == context) {
			albumArt = null;
		} else if (null == albumArt) {
			albumArt = ArtworkLoader
					.loadAlbumArt(context, albumId, bitmap.getWidth(), bitmap.getHeight());
			if (albumArt != null)
				synchronized (albumArtCache) {
					// Another thread may have stored this album between the two locked sections,
					// so the first stored bitmap wins and is returned.
					Bitmap _albumArt = albumArtCache.get(albumId);
					if (_albumArt == null)
						albumArtCache.put(albumId, albumArt);
					else
						albumArt = _albumArt;
				}
			else
				albumArt = bitmap;
		}
		return albumArt;
	}

	/**
	 * 
	 * @param context 
	 * @param albumId  album id
	 * @param width  target width
	 * @param height target height
	 * @return null or bitmap
	 */
	public static Bitmap loadAlbumArt(Context context, long albumId, int width,
			int height) {
		// The decode target is one pixel narrower than requested; the height is kept.
		int w = width - 1;
		int h = height;
		ContentResolver cr = context.getContentResolver();
		Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
		ParcelFileDescriptor f = null;
		Bitmap bm = null;
		if (uri == null)
			return null;
		try {
			f = cr.openFileDescriptor(uri, "r");
			decodeOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(f.getFileDescriptor(), null,
					decodeOptions);
			// Example: a 1000x1000 image with target 99x100 halves to 500, 250, 125, doubling
			// scale to 8, then stops at 62; the 125x125 result is rescaled below to 99x100.
			int ws = decodeOptions.outWidth >> 1;
			int hs = decodeOptions.outHeight >> 1;
			int scale = 1;
			for (; ws > w && hs > h; ws >>= 1, hs >>= 1) {
				scale <<= 1;
			}

			decodeOptions.inSampleSize = scale;
			decodeOptions.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeFileDescriptor(f.getFileDescriptor(), null,
					decodeOptions);
			if (bm != null
					&& (decodeOptions.outWidth != w || decodeOptions.outHeight != h)) {
				Bitmap bm2 = Bitmap.createScaledBitmap(bm, w, h, true);
				// createScaledBitmap can return the same object when no resize is needed, so only
				// a new copy replaces and recycles the old one.
				if (bm2 != bm) {
					bm.recycle();
					bm = bm2;
				}
			}
		} catch (FileNotFoundException exception1) {
			// Albums with no artwork end here; getArtwork then falls back to its default.
			return null;
		} finally {
			// The descriptor is closed on every path, including the early return for missing
			// artwork.
			try {
				if (f != null)
					f.close();
			} catch (IOException e) {
			}
		}

		return bm;
	}

	public static void clearCache() {
		albumArtCache.clear();
	}

	public ArtworkLoader() {
	}
}
