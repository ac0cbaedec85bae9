/*
 * A page of reward rows: code and msg give the status, rows holds the entries, and total is a
 * count kept apart from the list. Each row keeps phone, name, amount and time as strings, so the
 * amount is never parsed here and is shown as received.
 */
package com.example.pjhshop.model;

import java.util.List;

/**
 * Page of promoter rewards.
 */
public class TuiGuangListBase {
    private int code;
    private String msg;
    private List<RowsBean> rows;
    /**
     * Because total is a separate field, it can be larger than rows.size() when the reply holds
     * one page of many.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String phone;
        private String promoterName;
        private String money;
        private String creatTime;
        private AvatarUrlBean avatarUrl;

        public String getPhone() {
            return phone;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public AvatarUrlBean getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * The avatar arrives as an object, not a string, and its only value is echo; avatarUrl
         * stays null unless set.
         */
        public static class AvatarUrlBean {
            private String echo;

            public String getEcho() {
                return echo;
            }
        }
    }
}
