package com.dalnelix.zj.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers: input checks, time and money formatting, logging of long replies.
 */
public class Util {

	/**
	 * Logs a long text (e.g. a whole server reply) in pieces, since logcat cuts single lines.
	 */
	public static void LogShitou(String tag, String msg) {
		// Example: 7000 characters are logged as pieces of 3000, 3000 and 1000.
		for (int i = 0; i < msg.length(); i += 3000) {
			Log.e(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
		}
	}

	public static void logE(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Server time in seconds to "yyyy-MM-dd HH:mm:ss".
	 */
	public static String convert(long seconds) {
		// The seconds are multiplied in long and shown in the device's time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
	}

	/**
	 * Server time in seconds to "yyyy-MM-dd".
	 */
	public static String convert2(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	/**
	 * The current time as "yyyy-MM-dd HH:mm:ss" (24-hour clock).
	 */
	public static String getCurrentTime24() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * A number to two decimals, rounded half up, e.g. "12.345" gives "12.35", "3" gives "3.00".
	 */
	public static String formatMoney(String money) {
		// Text that is not a number throws NumberFormatException. BigDecimal keeps the exact
		// decimal, so "2.675" gives "2.68".
		return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * Mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isMobileNumber(String mobile) {
		// The second digit is 3 to 9, followed by nine more digits.
		return mobile.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * Landline number with optional area code and extension, e.g. 010-12345678 or 0571-1234567.
	 */
	public static boolean isPhone(String phone) {
		// The area code is 0 plus 2 or 3 digits, with an optional dash. An extension needs its
		// dash.
		return phone.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
	}

	/**
	 * Postcode: six digits.
	 */
	public static boolean isZipNO(String zipString) {
		return zipString.matches("^\\d{6}$");
	}

	/**
	 * Resident ID number: 15 digits, or 17 digits and a digit or X.
	 */
	public static boolean isIdCard(String idCard) {
		// Only the shape is checked, not the date or the check digit.
		return idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
	}

	/**
	 * Removes the first count occurrences of sep from str, e.g. (",7,9", ",", 1) gives "7,9".
	 */
	public static String remove(String str, String sep, int count) {
		for (int i = 0; i < count; i++) {
			int index = str.indexOf(sep);
			if (index < 0) {
				break;
			}
			// Each round removes the leftmost occurrence, and the loop stops early when none
			// remain.
			str = str.substring(0, index) + str.substring(index + sep.length());
		}
		return str;
	}

	/**
	 * Whether the app with this package name is installed.
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
