/*
 * Reads the screen's pixel width and height from the display metrics, and takes the status bar
 * height from StatusBarUtils, which gives 0 when the dimension is not found.
 */
package com.velvodex.shop.util;

import android.content.Context;

import com.velvodex.shop.statusbar.StatusBarUtils;

/**
 * Screen and status bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
