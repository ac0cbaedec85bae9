/*
 * Pretty-prints a JSON string for logging by scanning it character by character without parsing
 * it. Quoted text is copied untouched, a comma breaks the line, and each bracket raises or lowers
 * a depth that getEmpty turns into two spaces per level. isDoubleSerialBackslash decides where a
 * quoted string ends.
 */
package com.example.pjhshop.util;

import android.text.TextUtils;

/**
 * 日志打印json格式化工具类
 */
public class LogJsonFormat {

    private static final String empty = "  ";

    /**
     * 格式化json
     * @param json 原始json数据
     * @return 已格式化的json字符串
     */
    public static String format(String json){
        // Null or empty input gives " null " instead of an exception.
        if (TextUtils.isEmpty(json)){
            return " null ";
        }

        try {

            char[] chars = json.toCharArray();

            StringBuilder str = new StringBuilder();

            int deep = 0; // json的深度

            for (int i=0; i<chars.length; i++){

                if (chars[i] == '\"'){ //如果是双引号，那么需要原样输出

                    // 把双引号内的内容原样拼接起来
                    str.append(chars[i]);
                    // Advances the shared index, so the outer loop resumes after the closing
                    // quote; an unclosed string takes the rest of the input.
                    for (i=i+1; i<chars.length; i++){
                        // Example: in "a\"b" the middle quote follows one backslash, an odd count,
                        // so it stays part of the content.
                        if (chars[i] == '\"' && isDoubleSerialBackslash(chars, i-1)){
                            str.append(chars[i]);
                            break;
                        }else {
                            str.append(chars[i]);
                        }
                    }
                }else if (chars[i] == ','){
                    str.append(',');
                    str.append('\n');
                    str.append(getEmpty(deep));
                }else if (chars[i] == '{' || chars[i] == '['){
                    // Example: {"a":[1,2]} becomes {, then "a":[ at two spaces, then 1, and 2 on
                    // their own lines at four, then ] at two and } at column zero.
                    deep++;
                    str.append(chars[i]);
                    str.append('\n');
                    str.append(getEmpty(deep));
                }else if (chars[i] == '}' || chars[i] == ']'){
                    deep--;
                    str.append('\n');
                    str.append(getEmpty(deep));
                    str.append(chars[i]);
                }else {
                    str.append(chars[i]);
                }
            }

            return str.toString();

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return json;
    }


    /**
     * 是否偶数个反斜杠
     * @param chars 字符串
     * @param begin 要匹配的双引号前一个字符在数组中的位置
     * @return 偶数个则获取到的都是字符串结束时的双引号，奇数个则是转义双引号
     */
    private static boolean isDoubleSerialBackslash(char[] chars, int begin){
        int count = 0;

        for (int i=begin; i>-1; i--){
            if (chars[i] == '\\'){
                count++;
            }else {
                return count %2 == 0;
            }
        }

        return count % 2 == 0;
    }


    /**
     * 获取指定深度的空格段
     */
    private static String getEmpty(int deep) {
        StringBuilder str = new StringBuilder();
        for (int i=0; i<deep; i++){
            str.append(empty);
        }
        return str.toString();
    }
}
