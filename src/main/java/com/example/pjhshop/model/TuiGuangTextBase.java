/*
 * A status reply whose data is one string, which TextActivity puts unchanged into its content
 * view.
 */
package com.example.pjhshop.model;

/**
 * The promoter agreement text.
 */
public class TuiGuangTextBase {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
