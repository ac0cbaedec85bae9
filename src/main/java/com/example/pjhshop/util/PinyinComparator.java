/*
 * Orders TestSortItem objects by the first letter of their pinyin, ignoring case, and puts blank
 * or whitespace-only pinyin before everything else.
 */
package com.example.pjhshop.util;

import com.example.pjhshop.model.TestSortItem;

import java.util.Comparator;

public class PinyinComparator implements Comparator<TestSortItem> {
    private boolean isEmpty(String str) {
        return "".equals(str.trim());
    }

    @Override
    public int compare(TestSortItem object1, TestSortItem object2) {
        // 空的字符串在前面，不为空的在后面
        String str1 = object1.getPinyin();
        String str2 = object2.getPinyin();

        if (isEmpty(str1) && isEmpty(str2))
            return 0;
        if (isEmpty(str1))
            return -1;
        if (isEmpty(str2))
            return 1;

        String s1 = "";
        String s2 = "";
        try {
            // Only the first character is compared, so "abc" and "Azz" both give "A" and count as
            // equal.
            s1 = object1.getPinyin().toUpperCase().substring(0,1);
            s2 = object2.getPinyin().toUpperCase().substring(0,1);
        } catch (Exception e) {
            System.out.println("某个str为\" \" 空");
        }
        return s1.compareTo(s2);
    }

}
