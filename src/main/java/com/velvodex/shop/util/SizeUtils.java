/*
 * Converts dp values to pixels using the screen density.
 */
package com.velvodex.shop.util;

import android.content.Context;

/**
 * Unit conversions for layout sizes.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10dp at density 2.75 is 27.5, plus 0.5, which gives 28.
        return (int) (dpValue * density + 0.5f);
    }
}
