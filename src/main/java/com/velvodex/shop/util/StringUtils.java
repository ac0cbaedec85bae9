package com.velvodex.shop.util;

/**
 * String checks for values that come from the server or from input fields.
 */
public class StringUtils {

    /**
     * True for null, blank text and the literal "null" that the server sends for missing values.
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        String text = str.toString().trim();
        return text.length() == 0 || "null".equalsIgnoreCase(text);
    }
}
