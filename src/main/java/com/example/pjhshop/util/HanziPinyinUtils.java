package com.example.pjhshop.util;

import java.text.Collator;

public class HanziPinyinUtils {
    /**
     * 获取汉字串拼音首字母，英文字符不变
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getPinyinFirstLetter(String chinese) {
        StringBuilder pybf = new StringBuilder();
        Collator collator = Collator.getInstance();
        // A null input throws here. An empty one returns an empty string.
        char[] arr = chinese.toCharArray();
        for (char curchar : arr) {
            // Only letters go through the collator. Digits, spaces and punctuation are copied as
            // they are.
            if(Character.isLetter(curchar)) {
                String s = collator.getCollationKey(Character.toString(curchar)).getSourceString();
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
