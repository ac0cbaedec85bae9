package com.velvodex.shop.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Current time values and display forms of the server's time strings.
 */
public class TimeUtils {

    /**
     * "2024-01-01 10:00:00", "2024-01-01T10:00:00.000+08:00", "2024-01-01T02:00:00Z" or
     * "2024-01-01". A time without a zone is read as local time.
     */
    private static final Pattern SERVER_TIME = Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?(?:\\.\\d+)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * The current local time as yyyyMMddHHmmss, for file names.
     */
    public static String getCurTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * yyyy-MM-dd
     */
    public static String timeChangeYYMMddT(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * MM-dd
     */
    public static String timeChangeMMddT(String time) {
        return reformat(time, "MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String timeChangeYYMMddT8(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Returns "" for null and the input unchanged when it is not a time the server sends.
     */
    static String reformat(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = parse(time.trim());
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        Matcher m = SERVER_TIME.matcher(time);
        if (!m.matches()) {
            return null;
        }
        String zone = m.group(7);
        TimeZone timeZone;
        if (zone == null) {
            timeZone = TimeZone.getDefault();
        } else if ("Z".equals(zone)) {
            timeZone = TimeZone.getTimeZone("UTC");
        } else {
            String offset = zone.replace(":", "");
            timeZone = TimeZone.getTimeZone("GMT" + offset.substring(0, 3) + ":" + offset.substring(3));
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.clear();
        calendar.set(toInt(m.group(1)), toInt(m.group(2)) - 1, toInt(m.group(3)),
                toInt(m.group(4)), toInt(m.group(5)), toInt(m.group(6)));
        return calendar.getTime();
    }

    private static int toInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
