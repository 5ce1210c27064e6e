package com.galledex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version. */
public class VersionUtils {

    /** versionName from the manifest, "" if the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
