/*
 * Blurs a bitmap in software, working on its ARGB pixels read into an int array. blurAsDrawable
 * and blurBitmap run the same steps: seven rounds of a box pass along rows and then columns, then
 * one triangle pass in each direction. They differ only in how the result is wrapped. Each pass
 * writes its output transposed, so running a pass on its own output with width and height swapped
 * blurs the other direction and restores the original layout. The radii and iteration count are
 * static fields shared by all callers.
 */
package com.galledex.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageBlur {
	 private static float horizontalRadius = 10;
	   private static float verticalRadius = 10;
	   private static int iterations = 7;
	      /**
	    * 高斯模糊
	    */
	   public static Drawable blurAsDrawable(Bitmap originBitmap){
	      int w = originBitmap.getWidth();
	      int h = originBitmap.getHeight();
	      // Two buffers of w*h pixels take turns as input and output. After each pair of passes
	      // the current pixels are back in rgb.
	      int[] rgb = new int[w * h];
	      int[] blurRgb = new int[w * h];
	      Bitmap blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	      originBitmap.getPixels(rgb, 0, w, 0, 0, w, h);
	      
	      for(int i = 0; i < iterations; i ++){
	         // The first call reads w-wide rows of rgb and writes them transposed into blurRgb as
	         // h-wide rows. The second call, with h and w swapped, blurs what were columns and
	         // transposes the result back into rgb.
	         boxBlurPass(rgb, blurRgb, w, h, horizontalRadius);
	         boxBlurPass(blurRgb, rgb, h, w, verticalRadius);
	      }
	      // With both radii at 10 the fractional part is 0, so each triangle pass returns every
	      // pixel unchanged apart from the transpose. It only softens the image when a radius has
	      // a fraction.
	      triangleBlurPass(rgb, blurRgb, w, h, horizontalRadius);
	      triangleBlurPass(blurRgb, rgb, h, w, verticalRadius);
	      
	      blurBitmap.setPixels(rgb, 0, w, 0, 0, w, h);
	      return new BitmapDrawable(blurBitmap);
	   }
	   
	   public static Bitmap blurBitmap(Bitmap originBitmap){
	      int w = originBitmap.getWidth();
	      int h = originBitmap.getHeight();
	      int[] rgb = new int[w * h];
	      int[] blurRgb = new int[w * h];
	      Bitmap blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	      originBitmap.getPixels(rgb, 0, w, 0, 0, w, h);
	      
	      for(int i = 0; i < iterations; i ++){
	         boxBlurPass(rgb, blurRgb, w, h, horizontalRadius);
	         boxBlurPass(blurRgb, rgb, h, w, verticalRadius);
	      }
	      triangleBlurPass(rgb, blurRgb, w, h, horizontalRadius);
	      triangleBlurPass(blurRgb, rgb, h, w, verticalRadius);
	      
	      blurBitmap.setPixels(rgb, 0, w, 0, 0, w, h);
	      return blurBitmap;
	   }
	   /**
	    * box模糊
	    */
	   public static void boxBlurPass(int[] inPixels, int[] outPixels, int width, int height, float hRadius) {
	         int index = 0;
	         // The cast drops any fraction of the radius, and triangleBlurPass handles that part.
	         // With radius 10 the window holds 21 pixels.
	         int radius = (int) hRadius;
	         int windowSize = radius + radius + 1;
	         
	         // The table replaces division by windowSize. A channel total is at most 255 times
	         // windowSize, which is below the table length of 256 times windowSize, so every total
	         // is a valid index.
	         int[] divide = new int[256 * windowSize];
	         for (int i = 0; i < 256 * windowSize; i++) {
	            divide[i] = i / windowSize;
	         }
	         for (int y = 0; y < height; y ++) {
	            int totalAlpha = 0;
	            int totalRed = 0;
	            int totalGreen = 0;
	            int totalBlue = 0;
	            // Fills the window for x = 0 with positions clamped to the row, so the first pixel
	            // is counted radius + 1 times. At radius 10 it makes up 11 of the 21 samples.
	            for (int x = -radius; x <= radius; x++) {
	               int temp = inPixels[y * width + clamp(x, 0, width - 1)];
	               totalAlpha += ((temp >> 24) & 0xFF);
	               totalRed += ((temp >> 16) & 0xFF);
	               totalGreen += ((temp >> 8) & 0xFF);
	               totalBlue += (temp & 0xFF);
	            }
	            index = y;
	            for (int x = 0; x < width; x ++) {
	               outPixels[index] = (divide[totalAlpha] << 24)
	                  |(divide[totalRed] << 16)
	                  |(divide[totalGreen] << 8)
	                  |(divide[totalBlue]);
	               
	               
	               // Slides the window by one pixel. The pixel entering on the right is added and
	               // the one leaving on the left is subtracted, both clamped to the row ends, so
	               // each output takes the same number of steps whatever the radius.
	               int front = (x + radius + 1) > (width - 1) ? (width - 1) : (x + radius + 1);
	               int back = (x - radius) < 0 ? 0 : (x - radius);
	               
	               int front_i = inPixels[y * width + front];
	               int back_i = inPixels[y * width + back];
	               totalAlpha += (((front_i >> 24) & 0xFF) - ((back_i >> 24) & 0xFF));
	               // Masking before subtracting keeps each channel's difference apart from the
	               // others. Shifting the signed difference afterwards keeps its sign.
	               totalRed += (((front_i & 0xFF0000) - (back_i & 0xFF0000)) >> 16);
	               totalGreen += (((front_i & 0xFF00) - (back_i & 0xFF00)) >> 8);
	               totalBlue += ((front_i & 0xFF) - (back_i & 0xFF)); 
	               
	               // 输出是转置写入的
	               index += height;
	            }
	         }
	   }
	      /**
	    * 三角模糊
	    */
	   public static void triangleBlurPass(int[] inPixels, int[] outPixels, int width, int height, float hRadius) {
	      // f is the fractional part of the radius. Each neighbour gets weight f and the centre
	      // gets weight 1, and divide scales the weights back to a sum of 1. With radius 10.5, f
	      // is 0.5, so a channel reading 100, 200, 100 becomes (0.5*200 + 200) / 2 = 150.
	      float f = hRadius - (int) hRadius;
	      float divide = 1.0f / (1.0f + 2 * f);
	      int index = 0;
	      
	         for (int y = 0; y < height; y ++) {
	            index = y;
	            // The first and last pixel of each row are copied without blurring. Only positions
	            // 1 to width-2 are weighted.
	            outPixels[index] = inPixels[y * width];
	            index += height;
	            
	            for (int x = 1; x < width - 1; x ++) {
	               int k1 = inPixels[y * width + x-1];
	               int k2 = inPixels[y * width + x];
	               int k3 = inPixels[y * width + x + 1];
	               
	               int newAlpha = (int) ((((k1 >> 24) & 0xFF) + ((k3 >> 24) & 0xFF)) * f) + ((k2 >> 24) & 0xFF);
	               newAlpha = (int) (newAlpha * divide);
	               
	               int newRed = (int) ((((k1 >> 16) & 0xFF) + ((k3 >> 16) & 0xFF)) * f) + ((k2 >> 16) & 0xFF);
	               newRed = (int) (newRed * divide);
	               
	               int newGreen = (int) ((((k1 >> 8) & 0xFF) + ((k3 >> 8) & 0xFF)) * f) + ((k2 >> 8) & 0xFF);
	               newGreen = (int) (newGreen * divide);
	               
	               int newBlue = (int) ((((k1 ) & 0xFF) + ((k3 ) & 0xFF)) * f) + ((k2 ) & 0xFF);
	               newBlue = (int) (newBlue * divide);
	               
	               outPixels[index] = (newAlpha << 24)
	                     | (newRed << 16)
	                     | (newGreen << 8)
	                     | newBlue;
	               
	               index += height;
	            }
	            outPixels[index] = inPixels[y * width + width - 1];
	         }
	   }
	   
	   public static int clamp(int a, int min, int max) {
	      if (a < min)
	         return min;
	      if (a > max)
	         return max;
	      return a;
	   }
	   
	   public static Bitmap toBitmap(Drawable drawable){
	      // Uses ARGB_8888 unless the drawable reports itself opaque, in which case it uses the
	      // smaller RGB_565. A drawable with no intrinsic size reports -1, and createBitmap
	      // rejects sizes that are not positive.
	      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), 
	            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
	      Canvas canvas = new Canvas(bitmap);
	      // Bounds must be set before draw, because a drawable paints into its bounds.
	      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	      drawable.draw(canvas);
	      return bitmap;
	   }
}
