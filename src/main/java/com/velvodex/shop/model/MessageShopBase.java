/*
 * A reply's status code and message, exposed only through getters.
 */
package com.velvodex.shop.model;

public class MessageShopBase {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
