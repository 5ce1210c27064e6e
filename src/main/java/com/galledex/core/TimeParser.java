/*
 * Turns a duration written in a date pattern into milliseconds by parsing it as a UTC instant and
 * taking its epoch offset.
 */
package com.galledex.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads a length written in a date pattern, e.g. "03:25" in "mm:ss", as milliseconds.
 */
public class TimeParser {

    /** The length in milliseconds, or 0 when the text does not fit the pattern. */
    public static long parseTime(String time, String format) {
        SimpleDateFormat parser = new SimpleDateFormat(format);
        // UTC keeps the offset free of the device's zone, so "03:25" in "mm:ss" parses to exactly
        // 205000 ms (3 × 60 + 25 seconds).
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return parser.parse(time).getTime();
        } catch (ParseException e) {
            // Unparseable text yields 0, which callers cannot tell apart from a real zero length.
            return 0;
        }
    }
}
