package com.example.pjhshop.util;

import net.sourceforge.pinyin4j.PinyinHelper;

public class HanziPinyinUtils {
    /**
     * 获取汉字串拼音首字母，英文字符不变
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getPinyinFirstLetter(String chinese) {
        StringBuilder pybf = new StringBuilder();
        // A null input throws here. An empty one returns an empty string.
        char[] arr = chinese.toCharArray();
        for (char curchar : arr) {
            // Only letters are looked up: a Chinese character gives its first reading, such as
            // "zhong1", and any other letter has none and stays itself. Digits, spaces and
            // punctuation are copied as they are.
            if(Character.isLetter(curchar)) {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(curchar);
                String s = pinyin != null && pinyin.length > 0 ? pinyin[0] : Character.toString(curchar);
                String[] split = s.split(" ");
                if (split.length>0) {
                    pybf.append(split[0].charAt(0));   // 取第一个字符
                }
            }else pybf.append(curchar);              // 非字母字符直接拼接(保留)
        }
        // Lowercasing applies to the whole result, so Latin letters come back in lowercase.
        return pybf.toString().toLowerCase();
    }

}
