/*
 * Measures and empties the app's internal cache directory and its external one. getTotalCacheSize
 * adds the recursive byte totals of both and formats the sum in binary units. clearAllCache
 * deletes everything inside both directories but keeps the directories themselves.
 */
package com.example.pjhshop.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class DataCleanManager {

    /**
     * The cache size as text, e.g. "0K", "512.5K", "3.2M" or "1.05G".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null, for example when external storage is not mounted;
        // getFolderSize counts a null directory as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                deleteContents(child);
            }
            // The false result of delete is ignored, so a file that cannot be removed is simply
            // left in place.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long bytes) {
        // Traced: 3,355,443 bytes is 3276.8 KB, then 3.2 MB, printed as 3.2M; anything under 1024
        // bytes prints 0K.
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scaled(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scaled(megaByte) + "M";
        }
        return scaled(gigaByte) + "G";
    }

    private static String scaled(double value) {
        // stripTrailingZeros turns 3.20 into 3.2, and toPlainString keeps 10.00 from printing as
        // 1E+1.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
