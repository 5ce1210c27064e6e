/*
 * Holds constants shared by the Bluetooth, sensor and file code, plus three mutable statics for
 * screen metrics. Two helpers build byte packets from parts by chaining HexUtils.concatBytes.
 */
package com.galledex.utils;

import android.os.Environment;

import java.util.UUID;

/**
 * The toy's GATT UUIDs, the sensor packet parts, the screen metrics and the app's directories.
 * The _ALT and _UPPER names hold the same UUIDs as the plain ones, written in capitals.
 */
public class AppConstants {

    public static final UUID SERVICE_FFF0_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * UUID.fromString parses hex in either case, so this equals SERVICE_FFF0_UUID under equals,
     * and either one works in lookups.
     */
    public static final UUID SERVICE_FFF0_ALT_UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    public static final UUID CHAR_FFF3_UUID = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FFF3_ALT_UUID = UUID.fromString("0000FFF3-0000-1000-8000-00805F9B34FB");
    public static final UUID CHAR_FFF4_UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    // The toy's service with its write and notify characteristics under their plain names.
    public static final UUID SERVICE_UUID = SERVICE_FFF0_UUID;
    public static final UUID WRITE_UUID = CHAR_FFF3_UUID;
    public static final UUID CHARACTERISTIC_UUID = CHAR_FFF3_UUID;
    public static final UUID NOTIFY_UUID = CHAR_FFF4_UUID;
    public static final UUID NOTIFY_CHAR_UUID = CHAR_FFF4_UUID;
    // Device information service and its model number string.
    public static final UUID DEVICE_INFO_SERVICE_UPPER_UUID = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");
    public static final UUID MODEL_NUMBER_UPPER_UUID = UUID.fromString("00002A24-0000-1000-8000-00805F9B34FB");
    /**
     * The standard Bluetooth battery service and its level characteristic, written in lower case.
     */
    public static final UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL_CHAR_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    /** Notification type that streams the phone's accelerometer to the toy. */
    public static final int SENSOR_TYPE1 = 1;
    /** Head byte of a sensor packet: the frame byte DirectiveCommands.buildFrame starts with. */
    public static final byte HEAD = (byte) 0xF0;
    public static final byte NO = 0;

    /** Screen width and height in pixels and the density, set by the first screens. */
    public static int sCounter1;
    public static int sCounter2;
    public static float sScale;

    /**
     * Unlike APK_DIR, these have no trailing '/', so a separator must be added before a file name.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/hackbuteer/image";
    public static final String MUSIC_DIR = Environment.getExternalStorageDirectory().getPath() + "/hackbuteer/music";

    /** buff followed by the two bytes no and bcc; a null buff counts as empty. */
    public static byte[] doublicsetray(byte[] buff, byte no, byte bcc) {
        // Example: buff {1, 2}, no 3, bcc 4 gives {1, 2, 3, 4}; a null buff gives just {3, 4}.
        return HexUtils.concatBytes(buff == null ? new byte[0] : buff, new byte[] { no, bcc });
    }

    /** A sensor packet: head, motor number, the axis bytes, then tail. */
    public static byte[] setByteArray(byte head, int motorNum, byte[] xyz, byte[] tail) {
        // The cast keeps only the low 8 bits of motorNum, so 258 becomes 2. With a 3-byte xyz and
        // a 1-byte tail, the packet is 6 bytes long.
        return HexUtils.concatBytes(HexUtils.concatBytes(new byte[] { head, (byte) motorNum }, xyz), tail);
    }
}
