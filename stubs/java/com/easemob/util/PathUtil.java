package com.easemob.util;

import android.os.Environment;

import java.io.File;

/** Stand-in for the chat SDK's paths: the chat's pictures go to one folder in external storage. */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "hackbuteer/chat/image");
        dir.mkdirs();
        return dir;
    }
}
