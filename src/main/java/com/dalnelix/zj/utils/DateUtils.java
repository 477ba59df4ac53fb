package com.dalnelix.zj.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for the promotion and order screens.
 */
public class DateUtils {

	/**
	 * Milliseconds (as text, e.g. seconds + "000") to "yyyy-MM-dd HH:mm:ss".
	 */
	public static String formatDate(String millis) {
		// millis must be a whole number as text, or NumberFormatException is thrown. The device's
		// default time zone is used.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
	}

	/**
	 * Seconds (as text) to "yyyy-MM-dd HH:mm".
	 */
	public static String getDateFormat(String seconds) {
		// Seconds are multiplied by 1000 in long, e.g. "1600000000" becomes 1600000000000 ms.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
	}

	public static String getNowDateFormat(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
