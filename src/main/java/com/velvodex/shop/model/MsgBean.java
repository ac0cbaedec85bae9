package com.velvodex.shop.model;

/**
 * Notification; type 10 targets a shop id or https link, 20 a web link.
 */
public class MsgBean {
    private int type;
    private String target;
    private String title;
    private String message;

    public int getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
