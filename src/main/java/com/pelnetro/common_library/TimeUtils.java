package com.pelnetro.common_library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every date text here is "yyyy-MM-dd" in the default time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static String getNowDateString() {
        return date2String(new Date());
    }

    public static String date2String(Date date) {
        return format().format(date);
    }

    public static String millis2String(long millis) {
        return date2String(new Date(millis));
    }

    /**
     * Start of that day.
     */
    public static long string2Millis(String date) throws ParseException {
        return format().parse(date).getTime();
    }

    /**
     * True when laterDate is the same day as earlierDate or after it.
     */
    public static boolean comparisonDate(String laterDate, String earlierDate) throws ParseException {
        return string2Millis(laterDate) >= string2Millis(earlierDate);
    }
}
