package com.galledex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/** Facts about the phone, and the device-id family the default mode lists go by. */
public class DeviceUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isApi11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isApi16OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** The system language code, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The phone's IMEI, "" where the system withholds it. */
    public static String getDeviceId(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** "WIFI", "MOBILE", ... for the active network, "" without one. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** "width*height" in pixels. */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** A characteristic's bytes (the model number) as text. */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes).trim();
    }

    /**
     * The product family of a device id, as the connect panel assigns ids: 2 the iv series
     * (10-13), 3 banana (5), 4 lava (14), 1 any other.
     */
    public static int mapTypeCodeB(int deviceId) {
        if (deviceId >= 10 && deviceId <= 13) {
            return 2;
        }
        if (deviceId == 5) {
            return 3;
        }
        if (deviceId == 14) {
            return 4;
        }
        return 1;
    }
}
