/*
 * Converts between Unix timestamps and formatted strings with SimpleDateFormat, using the device's
 * default time zone.
 */
package com.galledex.download;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  时间
 * 
 */
public class TimeUtils {

	public static String formatTimestamp(String time, String format) {

		// Input is in seconds: "60" becomes 60000 ms. A non-numeric string throws
		// NumberFormatException.
		Long dateline = Long.parseLong(time) * 1000;

		SimpleDateFormat sdf2 = new SimpleDateFormat(format);

		Date d2 = new Date(dateline);
		String str = sdf2.format(d2);
		return str;

	}

	/**
	 * 将时间转为秒
	 */
	public static int parseToSeconds(String times, String format) {
		SimpleDateFormat formater = new SimpleDateFormat(format);
		try {
			long ms = formater.parse(times).getTime();
			String str = ms + "";
			Log.e("时间格式", "=======" + str);
			// A time before the epoch parses to negative milliseconds; dropping the minus returns
			// its magnitude, so -90500 ms returns 90. Unparseable input returns 0.
			if (str.indexOf("-") == 0) {
				str = str.substring(1, str.length());
			} else {
				str = str.substring(0, str.length());
			}
			return (int) (Long.parseLong(str) / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
