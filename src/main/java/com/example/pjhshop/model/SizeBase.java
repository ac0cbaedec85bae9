/*
 * A status reply whose data bean holds five integer counters. Nothing here sets the fields, so an
 * unset counter reads 0 and data stays null. Callers therefore need to check data before reading
 * any counter from it.
 */
package com.example.pjhshop.model;

/**
 * Counts of the user's posts, favourites and history (app/user/recordData).
 */
public class SizeBase {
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
        private int myShop;
        private int paiDian;
        private int zhaoPu;
        private int favoriteSize;
        private int historysize;

        public int getMyShop() {
            return myShop;
        }

        public int getPaiDian() {
            return paiDian;
        }

        public int getZhaoPu() {
            return zhaoPu;
        }

        public int getFavoriteSize() {
            return favoriteSize;
        }

        public int getHistorysize() {
            return historysize;
        }
    }
}
