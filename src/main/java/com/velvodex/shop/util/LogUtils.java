package com.velvodex.shop.util;

import android.util.Log;

/**
 * Logs long texts, such as whole JSON bodies, in pieces that logcat does not cut off.
 */
public class LogUtils {
    private static final int CHUNK = 3000;

    public static void e(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
        if (text.isEmpty()) {
            Log.e(tag, text);
        }
    }
}
