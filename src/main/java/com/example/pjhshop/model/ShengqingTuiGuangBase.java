/*
 * A reply carrying just a status code and a message, with no data.
 */
package com.example.pjhshop.model;

public class ShengqingTuiGuangBase {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
