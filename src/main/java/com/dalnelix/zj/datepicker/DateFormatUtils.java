package com.dalnelix.zj.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text and millisecond conversions for the date picker: "yyyy-MM-dd", or
 * "yyyy-MM-dd HH:mm" when showTime is set.
 */
public class DateFormatUtils {

	private static final String DATE_PATTERN = "yyyy-MM-dd";
	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

	/**
	 * Parses the text; 0 when it does not match the pattern.
	 */
	public static long str2Long(String dateStr, boolean showTime) {
		try {
			// A new SimpleDateFormat is made on each call, since the class is not thread-safe.
			// Parsing is lenient in the default time zone, so "2024-02-30" rolls over to March 1.
			return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN).parse(dateStr).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Formats in the same default time zone as str2Long, so text that matches the pattern
	 * round-trips unchanged.
	 */
	public static String long2Str(long timestamp, boolean showTime) {
		return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN).format(new Date(timestamp));
	}
}
