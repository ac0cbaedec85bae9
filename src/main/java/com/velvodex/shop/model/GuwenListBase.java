/*
 * A page of advisers with a count across all pages. Each row holds contact details, an IM username
 * and a selected flag that the list flips in place.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Page of advisers (app/broker/list).
 */
public class GuwenListBase {
    private int code;
    private String msg;
    private List<RowsDTO> rows;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsDTO {
        /**
         * A boxed Long, so a row without a userId is null rather than 0; compare ids with equals,
         * not ==.
         */
        private Long userId;
        private String nickName;
        private String avatar;
        private String contactNumber;
        /**
         * servedCount is a String, so it is shown as sent and must be parsed before any
         * arithmetic.
         */
        private String servedCount;
        private String servedMessage;
        /**
         * Links the row to an IM account, the same key that ImUserData's user part carries.
         */
        private String imUsername;
        private boolean selected;

        public Long getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getServedCount() {
            return servedCount;
        }

        public String getServedMessage() {
            return servedMessage;
        }

        public String getImUsername() {
            return imUsername;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
