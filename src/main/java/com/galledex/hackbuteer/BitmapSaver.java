/*
 * Saves a Bitmap as a JPEG file and returns the written path. An empty string is returned on any
 * failure. The overloads chain together: the path-less form passes "" as the folder, saveBitmap
 * encodes with toJpegBytes, and writeBytes creates the folder and writes the bytes.
 */
package com.galledex.hackbuteer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapSaver {

    public static String saveBitmap(Context cox, String filename, Bitmap mBitmap) {
        return saveBitmap(cox, "", filename, mBitmap);
    }

    public static String saveBitmap(Context cox, String savePath,
                                    String filename,
                                    Bitmap mBitmap) {
        byte[] buffer = toJpegBytes(mBitmap);
        return writeBytes(cox, savePath, filename, buffer);
    }

    /**
     * Quality 100 keeps the most detail, at the cost of the largest output.
     */
    public static byte[] toJpegBytes(Bitmap mBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);// (0-100)压缩文件
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * The returned path joins folder and file name, so "/sdcard/x" and "a.jpg" give
     * "/sdcard/x/a.jpg". An empty string means the open, the write or the close failed.
     */
    public static String writeBytes(Context cox, String savePath, String filename, byte[] buffer) {
        FileOutputStream fos = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String date = formatter.format(new Date());
        String filePath = "";
        try {
            // A null, empty or all-whitespace folder falls back to a CST folder on external
            // storage, with a subfolder named by today's date in yyyyMMdd form.
            if (savePath == null || savePath.trim().length() == 0) {
                savePath = Environment.getExternalStorageDirectory() + "/CST/" + date + "/";
            }
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            filePath = new File(savePath, filename).getPath();
            fos = new FileOutputStream(new File(savePath, filename));
            fos.write(buffer);
        } catch (Exception e) {
            filePath = "";
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                filePath = "";
            }
        }

        return filePath;
    }
}
