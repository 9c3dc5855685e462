/*
 * Turns durations and timestamps into display text and parses server timestamps. Server times use
 * the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ: parseServerTime reads them, and the String overloads
 * reformat what it returns. The other methods format epoch milliseconds with SimpleDateFormat in
 * the device's default time zone. Each call creates its own formatter, so no formatter instance is
 * shared between calls.
 */
package syvanix.com.cqtravel.utility;

import com.blankj.utilcode.util.Utils;

import syvanix.com.cqtravel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtil {
	public static final String PATTERN_DAY_ONE = "yyyy/MM/dd";
	public static final String PATTERN_DAY_TWO = "yyyy-MM-dd";
	public static final String PATTERN_DAY_THREE = "MM/dd";
	/**
	 * Takes minutes. Values above 60 are split into hours and leftover minutes, with unit strings
	 * from the app resources: 125 gives 2 hours and 5 minutes, and 120 gives 2 hours only. Exactly
	 * 60 stays as 60 minutes, because the test is strictly greater.
	 */
	public static String formatTimeInMinute(int time) {
		String result;
		if (time > 60) {
			int hour = time / 60;
			int min = time - hour * 60;
			if (min != 0) {
				result = hour + Utils.getApp().getString(R.string.hour) + min + Utils.getApp().getString(R.string.minute);
			} else {
				result = hour + Utils.getApp().getString(R.string.hour);
			}
		} else {
			result = time + Utils.getApp().getString(R.string.minute);
		}
		return result;
	}

	/**
	 * Takes milliseconds. Below 60000 only seconds are shown, so 45000 gives 45″; otherwise
	 * minutes and seconds are shown. The pattern has no hour field, so hours are not shown.
	 */
	public static String formatTimeInSecond(long time) {
		String pattern = "mm′ ss″";
		if (time < 60 * 1000) {
			pattern = "ss″";
		}
		// 先将long转成Date对象
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		// 使用format(Date) 会返回一个String
		String formatTime = formatter.format(new Date(time));
		return formatTime;
	}

	public static String formatTimeInSecond2(long time) {
		// 硬编码时间格式
		String pattern = "mm:ss";
		// 先将long转成Date对象
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		// 使用format(Date) 会返回一个String
		String formatTime = formatter.format(new Date(time));
		return formatTime;
	}

	/**
	 * Returns null for null input, and also, after printing the stack trace, for text that does
	 * not match the pattern, so callers must handle null.
	 */
	public static Date parseServerTime(String time) {
		Date result = null;
		if (time != null) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
				result = format.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * Formats epoch milliseconds in the same pattern parseServerTime reads; null input gives null.
	 */
	public static String formatServerTime(Long time) {
		String result;
		if (time == null) {
			result = null;
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			result = format.format(new Date(time));
		}
		return result;
	}
	public static String formatTimeInDay(long time) {
		// 硬编码时间格式
		String pattern = "yyyy/MM/dd";
		// 先将long转成Date对象
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		// 使用format(Date) 会返回一个String
		String formatTime = formatter.format(new Date(time));
		return formatTime;
	}

	/**
	 * Null gives an empty string; other input is parsed as a server timestamp and shown as
	 * yyyy/MM/dd, the same as PATTERN_DAY_ONE.
	 */
	public static String formatTimeInDay(String time) {
		String result;
		if (time == null) {
			result = "";
		} else {
			// 硬编码时间格式
			String pattern = "yyyy/MM/dd";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			// 使用format(Date) 会返回一个String
			result = formatter.format(parseServerTime(time));
		}
		return result;
	}

	/**
	 * Moves the instant back to 00:00:00.000 of the same day in the default time zone and returns
	 * it as epoch milliseconds.
	 */
	public static Long getCertainDayBegin(Long date) {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(date));
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	public static String formatTimeInPattern(String time, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		// 使用format(Date) 会返回一个String
		String formatTime = formatter.format(parseServerTime(time));
		return formatTime;
	}

	public static String formatTimeInPattern(long time, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String formatTime = formatter.format(time);
		return formatTime;
	}


	/**
	 * Returns -1 when the text does not match the pattern, so callers should check for it before
	 * using the value as a time.
	 */
	public static long formatTimeInMills(String time, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		long mills;
		try {
			Date d = formatter.parse(time);
			mills = d.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			mills = -1;
		}
		return mills;
	}

	/**
	 * Splits the length by 60: the quotient fills the first field and the remainder the second,
	 * each padded to two digits, so 125 gives 02:05.
	 */
	public static String formatAudioTime(long length) {

		int second = (int) (length / 60);
		int millis = (int) (length % 60);
		String s = String.format("%02d:%02d", second, millis);
		return s;
	}
}
