package com.example.pjhshop.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Lower-case pinyin of Chinese text, for sorting and indexing names by letter.
 */
public class PingYinUtil {

    /**
     * GB2312 section-position codes where the level-1 hanzi of each initial begin; level-1 hanzi
     * are ordered by pinyin. INITIALS.charAt(i) starts at BOUNDS[i].
     */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    private static Transliterator sHanToLatin;

    /**
     * E.g. "北京" gives "beijing". Latin letters and digits are kept, lower-cased; other
     * characters are dropped. Below Android 10, which lacks the ICU transliterator, each hanzi
     * gives only its initial ("bj").
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        String latin = text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                latin = hanToLatin().transliterate(text);
            } catch (RuntimeException e) {
                latin = text;
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < latin.length(); i++) {
            char c = latin.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    out.append(Character.toLowerCase(c));
                }
            } else {
                char initial = initialOf(c);
                if (initial != 0) {
                    out.append(initial);
                }
            }
        }
        return out.toString().toLowerCase(Locale.ROOT);
    }

    private static synchronized Transliterator hanToLatin() {
        if (sHanToLatin == null) {
            sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanToLatin;
    }

    private static char initialOf(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS.charAt(i);
            }
        }
        return 0;
    }
}
