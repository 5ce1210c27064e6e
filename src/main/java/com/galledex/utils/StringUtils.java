package com.galledex.utils;

/** Checks on typed text. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Letters, digits, underscores and Chinese characters only, at least one. */
    public static boolean isValidUsername(String s) {
        return s.matches("[a-zA-Z0-9_\\u4e00-\\u9fa5]+");
    }
}
