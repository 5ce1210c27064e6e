/*
 * Loads the image at the intent's data URI and sets it as the exercise screen's background. The
 * image is read twice through the content resolver: once for bounds only, to pick a downsampling
 * factor, and once to decode the bitmap at that reduced size.
 */
package com.galledex.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

class LoadBackgroundTask implements Runnable {
	final ExerciseActivity activity;

	final Intent intent;

	LoadBackgroundTask(ExerciseActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		Uri uri = intent.getData();

		// 获取图片
		ContentResolver cr = activity.getContentResolver();
		try {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight; a fresh
			// stream is opened for the real decode below.
			BitmapFactory.decodeStream(cr.openInputStream(uri), null, bitmapOptions);

			bitmapOptions.inJustDecodeBounds = false;
			int width = bitmapOptions.outWidth, height = bitmapOptions.outHeight;
			int scale = 1;
			// Landscape wider than 480 or portrait taller than 800 is scaled by integer division,
			// e.g. 1920x1080 gives 1920/480 = 4; square images keep scale 1.
			if (width > height && (float) width > 480) {
				scale = (int) ((float) bitmapOptions.outWidth / 480);
			} else if (width < height && (float) height > 800) {
				scale = (int) ((float) bitmapOptions.outHeight / 800);
			}
			if (scale <= 0) {
				scale = 1;
			}
			bitmapOptions.inSampleSize = scale;
			bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmapOptions.inPurgeable = true;
			bitmapOptions.inInputShareable = true;
			Bitmap bmp = BitmapFactory.decodeStream(cr.openInputStream(uri), null, bitmapOptions);
			// A null bitmap means the stream could not be decoded, and the background is left
			// unchanged.
			if (bmp == null) {
				return;
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
			BitmapDrawable bd = new BitmapDrawable(bmp);
			activity.backgroundLayout.setBackground(bd);

		} catch (FileNotFoundException e) {
			// Only FileNotFoundException from opening the URI is caught; the background then stays
			// as it was.
			Log.e("Exception", e.getMessage(), e);
		}
	}
}
