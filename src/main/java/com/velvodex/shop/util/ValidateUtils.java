/*
 * Parses user-entered text into boxed numbers and checks 11-digit mobile numbers that start with 1
 * and a digit from 3 to 9, returning null or false instead of throwing.
 */
package com.velvodex.shop.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {

    /**
     * @param str 待解析的字符串
     * @return 非负整数，解析失败或为负数时返回 null
     */
    public static Integer getPositiveInteger(String str) {
        try {
            int value = Integer.parseInt(str);
            if (value >= 0) {
                return value;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Unlike getPositiveInteger, zero is rejected here; null or unparsable text throws inside the
     * try and also yields null.
     */
    public static Double getPositiveDouble(String str) {
        try {
            double value = Double.parseDouble(str);
            if (value > 0) {
                return value;
            }
        } catch (Exception e) {
        }
        return null;
    }

    //手机号验证
    private static final String reg = "^(1[3-9]([0-9]{9}))$";

    public static boolean isMobileNumber(String mobileNumber) {
        boolean flag;

        // The length check rejects null and wrong-length input before any pattern is compiled, and
        // compilation happens anew on each call.
        if (mobileNumber == null || mobileNumber.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile(reg);
            Matcher matcher = p.matcher(mobileNumber);
            flag = matcher.matches();
            return flag;
        }
    }
}
