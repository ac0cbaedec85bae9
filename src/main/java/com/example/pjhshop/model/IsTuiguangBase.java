package com.example.pjhshop.model;

/**
 * Whether the user is a promoter, or has applied and is being examined.
 */
public class IsTuiguangBase {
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
        private boolean promoter;
        private boolean examine;

        public boolean isPromoter() {
            return promoter;
        }

        public boolean isExamine() {
            return examine;
        }
    }
}
