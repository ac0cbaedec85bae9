/*
 * Reply whose data holds an IM username and password; data is null until filled, so check it
 * before reading either value.
 */
package com.velvodex.shop.model;

public class IMLoginInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
