/*
 * Extends ImageWorker with a processBitmap that returns a small video thumbnail, and adds static
 * helpers that decode a resource, file or file descriptor scaled down toward a requested size.
 * Each helper decodes twice. The first decode reads only the bounds, calculateInSampleSize turns
 * those bounds and the target into a power-of-two step, and the second decode reads the pixels at
 * that step. On API 11 or above the result is also made mutable. The constructors and setSize
 * store reqWidth and reqHeight, while processBitmap works from its data argument alone.
 */
package com.galledex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;

import java.io.FileDescriptor;

public class ImageResizer extends ImageWorker {
    private static final String TAG = "ImageResizer";
    protected int reqWidth;
    protected int reqHeight;
    
    public ImageResizer(Context context,int reqWidth,int reqHeight){
    	super(context);
		setSize(reqWidth, reqHeight);
	}

	/**
	 * Sets a square target, with width and height both equal to imageSize.
	 */
	public ImageResizer(Context context,int imageSize) {
        super(context);
        setSize(imageSize);
    }

	public void setSize(int reqWidth,int reqHeight) {
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
	}
	
    public void setSize(int imageSize) {
        setSize(imageSize,imageSize);
    }
    /**
     * 占位图（未实现，始终返回 null）
     * @param type
     * @return null
     */
	private Bitmap createPlaceholder(int type) {
        return null;
    }
    //取视频缩略图
    @Override
    protected Bitmap processBitmap(Object data) {
      // data becomes a path through String.valueOf, so null becomes the text "null".
      // ThumbnailUtils returns null when it cannot make the thumbnail, and that null is passed
      // back to the caller.
      Bitmap bmp=  ThumbnailUtils.createVideoThumbnail(String.valueOf(data), MediaStore.Video.Thumbnails.MICRO_KIND);
      return bmp;
    }

    /**
     * Decode and sample down a bitmap from resources to the requested width and
     * height.
     * 加载资源 降低解析度
     * @param res
     *            The resources object containing the image data
     * @param resId
     *            The resource id of the image data
     * @param reqWidth
     *            The requested width of the resulting bitmap
     * @param reqHeight
     *            The requested height of the resulting bitmap
     * @param cache
     *            Cache passed on to the inBitmap options
     * @return A bitmap sampled down from the original with the same aspect
     *         ratio and dimensions that are equal to or greater than the
     *         requested width and height
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res,
            int resId, int reqWidth, int reqHeight, BitmapCache cache) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final Options options = new Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        // calculateInSampleSize reads those fields, so this step has to come first.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        if (DeviceUtils.isApi11OrAbove()) {
            addInBitmapOptions(options, cache);
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be false again here, or this call returns no bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 文件压缩 降低解析度
     * @param filename
     * @param reqWidth
     * @param reqHeight
     * @param cache
     * @return
     */
    public static Bitmap decodeSampledBitmapFromFile(String filename,
            int reqWidth, int reqHeight, BitmapCache cache) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        
        if (DeviceUtils.isApi11OrAbove()) {
            addInBitmapOptions(options, cache);
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }
    
    /**
     * 文件流内压缩 降低解析度
     * @param fileDescriptor
     * @param reqWidth 需要目标宽
     * @param reqHeight 需要目标高
     * @param cache
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmapFromDescriptor(
            FileDescriptor fileDescriptor, int reqWidth, int reqHeight, BitmapCache cache) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        
        // The flag is reset here before addInBitmapOptions rather than after it. The order makes
        // no difference, since that method only sets inMutable.
        options.inJustDecodeBounds = false;
        if(DeviceUtils.isApi11OrAbove()){
            addInBitmapOptions(options, cache);
        }

        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }
    /*
     * Android 3.0 (API level 11) 及以上
     * 只将解码结果设为可变（inMutable），cache 未使用
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void addInBitmapOptions(Options options, BitmapCache cache) {
        // inBitmap for 11+
        options.inMutable = true;
    }
    
    /**
     * 计算 inSampleSize
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return inSampleSize //返回解析图的大小 通过 inSampleSize * inSampleSize
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
    	// 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the target in both directions keeps inSampleSize at 1 and is
        // decoded at full size. A failed bounds decode leaves the sizes at -1 and also ends up
        // here.
        if (height > reqHeight || width > reqWidth) {
        	// 根据需要调整的目标图片的宽高 计算出 处理后的 图 解析度
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                // Doubles the step while both halved sides, divided by the step, are still above
                // the target. For a 4000 by 3000 image and a 400 by 300 target: 2000 and 1500 give
                // 2, 1000 and 750 give 4, 500 and 375 give 8, and then 187 is not above 300, so
                // the step stops at 8.
                inSampleSize *= 2;
            }
            // This offers some additional logic in case the image has a strange aspect ratio.
            // For example, a panorama may have a much larger width than height.
            long totalPixels = width * height / inSampleSize;
            // Anything more than 2x the requested pixels we'll sample down further
            final long totalReqPixelsCap = reqWidth * reqHeight * 2;
            // Each round doubles inSampleSize, so it stays a power of two. With a zero target the
            // cap is 0, and the loop runs until integer halving brings totalPixels down to 0.
            while (totalPixels > totalReqPixelsCap) {
                totalPixels /= 2;
                inSampleSize *= 2;
            }
        }
        
        return inSampleSize;
    }
}
