package com.galledex.utils;

/**
 * The same UUIDs as AppConstants, under the name ShakeActivity reads them by.
 */
public class BleConstants extends AppConstants {
}
