package com.velvodex.shop.util;

/**
 * Display forms of the server's time strings for the profile lists; parsing is TimeUtils'.
 */
public class TimeUtils2 {

    /**
     * yyyy-MM-dd
     */
    public static String timeChangeYYMMddT(String time) {
        return TimeUtils.reformat(time, "yyyy-MM-dd");
    }

    /**
     * MM-dd
     */
    public static String timeChangeMMddT(String time) {
        return TimeUtils.reformat(time, "MM-dd");
    }

    /**
     * yyyy.MM.dd
     */
    public static String timeChangeYYMMddT7(String time) {
        return TimeUtils.reformat(time, "yyyy.MM.dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String timeChangeYYMMddT8(String time) {
        return TimeUtils.reformat(time, "yyyy-MM-dd HH:mm");
    }
}
