/*
 * Thin static wrappers over android.util.Log, plus a file writer that opens, appends to and closes
 * the log file on every call, so nothing stays open between writes.
 */
package com.galledex.utils;

import android.os.Environment;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's log: Logcat, and with writeToFile also a text file beside the app's image folder. */
public class AppLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Short alias of debug.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Appends one time-stamped line "time level msg" to hackbuteer/log.txt on external storage. */
    public static synchronized void writeToFile(String level, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try {
            java.io.File dir = new java.io.File(Environment.getExternalStorageDirectory(), "hackbuteer");
            // The result is ignored: if the folder cannot be made, the FileWriter below throws and
            // the catch logs it.
            dir.mkdirs();
            // The true argument opens the file in append mode, so earlier lines are kept.
            FileWriter out = new FileWriter(new java.io.File(dir, "log.txt"), true);
            out.write(time + " " + level + " " + msg + "\n");
            out.close();
        } catch (IOException e) {
            // Failures reach only Logcat; the caller is not told.
            Log.e("AppLogger", "log file not written: " + e);
        }
    }
}
