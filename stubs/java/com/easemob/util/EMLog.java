package com.easemob.util;

import android.util.Log;

/** Stand-in for the chat SDK's logger: android.util.Log. */
public class EMLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
