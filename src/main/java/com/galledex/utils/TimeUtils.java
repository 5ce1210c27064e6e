package com.galledex.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times as the lists show them. */
public class TimeUtils {

    /** Today: the time of day in the user's format; this year: month-day and time; else the date. */
    public static String formatTime(Date date, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = android.text.format.DateFormat.getTimeFormat(context).format(date);
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date) + " " + time;
        }
        return time;
    }

    /** Milliseconds as mm:ss; minutes go past 59. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
