package com.velvodex.shop.util;

import android.util.Log;

/**
 * Logcat output under one app tag, or under the caller's tag.
 */
public class Logger {
    private static final String TAG = "VelvodexShop";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
