/*
 * Runs on the UI thread after an image download succeeds. It decodes the file at the activity's
 * localPath, scaled to the screen size, and shows the result in the photo view. It then closes the
 * progress dialog, reading and writing the big-image activity's fields through the download
 * callback.
 */
package com.galledex.activity;

import android.util.DisplayMetrics;

import com.galledex.utils.BitmapCache;
import com.easemob.util.ImageUtils;

class DecodeImageRunnable implements Runnable {
    DecodeImageRunnable(ImageDownloadCallback parent) {
        callback = parent;
    }

    @Override
    public void run() {
        // 获取屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        callback.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        callback.activity.bitmap = ImageUtils.decodeScaleImage(callback.activity.localPath,
                screenWidth, screenHeight);
        // A failed decode shows the default image and leaves finishOnBack untouched. Only a
        // decoded bitmap is cached under its local path and sets finishOnBack.
        if (callback.activity.bitmap == null) {
            callback.activity.photoView
                    .setImageResource(callback.activity.defaultImageRes);
        } else {
            callback.activity.photoView.setImageBitmap(callback.activity.bitmap);
            // 缓存到内存
            BitmapCache.getInstance().put(callback.activity.localPath,
                    callback.activity.bitmap);
            callback.activity.finishOnBack = true;
        }
        // The progress dialog may be absent, so it is dismissed only when set.
        if (callback.activity.progressDialog != null) {
            callback.activity.progressDialog.dismiss();
        }
    }

    final ImageDownloadCallback callback;
}
