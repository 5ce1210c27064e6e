/*
 * Holds no state; its constructor ignores the context.
 */
package com.galledex.utils;

import android.content.Context;

/**
 * Created by the play screens beside BluetoothService; they only construct it.
 */
public class BleHelper {

    public BleHelper(Context context) {
    }
}
