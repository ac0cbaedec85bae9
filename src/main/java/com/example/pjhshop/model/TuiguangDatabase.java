/*
 * A status reply whose data bean carries money totals, deal counts and a promotion code. Every
 * value is a String, so amounts and counts keep the format the reply gives and must be parsed
 * before any arithmetic. data is null until set.
 */
package com.example.pjhshop.model;

/**
 * Promoter summary (promoter/get/{id}).
 */
public class TuiguangDatabase {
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
        private String dealMoneyUndelivered;
        private String dealMoneyAll;
        private String dealNum;
        private String dealNumAll;
        private String promotionCode;

        public String getDealMoneyUndelivered() {
            return dealMoneyUndelivered;
        }

        public String getDealMoneyAll() {
            return dealMoneyAll;
        }

        public String getDealNum() {
            return dealNum;
        }

        public String getDealNumAll() {
            return dealNumAll;
        }

        public String getPromotionCode() {
            return promotionCode;
        }
    }
}
