package com.galledex.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from a string or a string resource. */
public class ShowToast {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
