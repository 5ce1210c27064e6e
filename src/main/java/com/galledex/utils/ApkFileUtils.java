/*
 * Static helpers for the update download: the fixed target folder, existence and delete checks by
 * path, and the hand-off to the installer.
 */
package com.galledex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/** The folder the update APK is downloaded to, and the file steps around it. */
public class ApkFileUtils {

    /**
     * Computed once when the class loads; it ends in '/' so a file name can be appended directly.
     */
    public static final String APK_DIR = Environment.getExternalStorageDirectory().getPath() + "/hackbuteer/download/";

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file is missing or could not be removed.
        return new File(path).delete();
    }

    /** Hands a downloaded APK to the system installer. */
    public static void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in may not be an activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
