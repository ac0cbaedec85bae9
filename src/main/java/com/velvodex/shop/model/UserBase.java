/*
 * Logged-in user answer: code, msg and a DataBean with id, phone, nick name and avatar. setData
 * and the DataBean setters let the held profile be changed in place.
 */
package com.velvodex.shop.model;

import java.io.Serializable;

/**
 * The logged-in user (app/user/info), cached in preferences under "userData".
 */
public class UserBase implements Serializable {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with UserBase, or serializing the outer object fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Boxed Long, so it is null when absent.
         */
        private Long appUserId;
        private String phone;
        private String nickName;
        private String avatar;
        private Long avatarOssObjectId;

        public Long getAppUserId() {
            return appUserId;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarOssObjectId(Long avatarOssObjectId) {
            this.avatarOssObjectId = avatarOssObjectId;
        }
    }
}
