/*
 * Login reply: code and msg report the outcome, and token holds the returned token, or null if the
 * reply has none.
 */
package com.velvodex.shop.model;

public class LoginBase {
    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
