/*
 * A status reply describing one release through six read-only fields in its data bean.
 */
package com.example.pjhshop.model;

/**
 * Latest app version (appVersion/get/1).
 */
public class UpdataBase {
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
        private String appVersion;
        private String apkSize;
        private String updateContent;
        private String creatTime;
        /**
         * This is a primitive boolean, so it reads false whenever it was never set, unlike the
         * String fields, which stay null.
         */
        private boolean forceUpdates;
        private String appUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public String getApkSize() {
            return apkSize;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public boolean isForceUpdates() {
            return forceUpdates;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
