/*
 * Maps an image or thumbnail name to a file path in the image folder given by PathUtil, keeping
 * only the text after the last slash.
 */
package com.galledex.utils;

import com.easemob.util.PathUtil;

public class ImagePathUtils {

    /**
     * 根据image的thumbnail name来获取image的local path
     * @param thumbnailName
     * @return image path
     */
    public static String getImageFilePath(String thumbnailName) {
        // With no slash, lastIndexOf returns -1 and the whole name is kept. "a/b/c.jpg" becomes
        // c.jpg.
        String fileName = thumbnailName.substring(thumbnailName.lastIndexOf("/") + 1, thumbnailName.length());
        return PathUtil.getInstance().getImagePath() + "/" + fileName;
    }

    /**
     * 根据image的name来获取image thumbnail path
     * @param imageName
     * @return
     */
    public static String getThumbnailFilePath(String imageName) {
        String fileName = imageName.substring(imageName.lastIndexOf("/") + 1, imageName.length());
        // The thumbnail path uses the same folder with "th" put before the file name, so c.jpg
        // maps to thc.jpg.
        return PathUtil.getInstance().getImagePath() + "/" + "th" + fileName;
    }
}
