// Stand-in for AndroidUtilCode 1.x TimeUtils: conversions between Date, milliseconds and formatted strings.
package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for AndroidUtilCode 1.x TimeUtils: conversions between Date, milliseconds and formatted strings.
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * @return the weekday name in the default locale, e.g. "星期三"
     */
    public static String getWeek(Date date) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
    }

    public static Date milliseconds2Date(long milliseconds) {
        return new Date(milliseconds);
    }

    public static long date2Milliseconds(Date date) {
        return date.getTime();
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    public static Date string2Date(String time, SimpleDateFormat format) {
        return new Date(string2Milliseconds(time, format));
    }

    /**
     * @return the parsed time, or -1 when time does not match format
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Both times are "yyyy-MM-dd HH:mm:ss" strings.
     *
     * @return the distance between them in whole units; never negative
     */
    public static long getIntervalTime(String time0, String time1, ConstUtils.TimeUnit unit) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        return Math.abs(string2Milliseconds(time0, format) - string2Milliseconds(time1, format)) / unit.millis;
    }
}
