/*
 * Upload answer: code and msg, then data holding the stored file's url and its ossId.
 */
package com.velvodex.shop.model;

/**
 * Answer of system/oss/upload.
 */
public class UpLoadBase {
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
        private String url;
        /**
         * Boxed Long, so it is null when the answer carries no id.
         */
        private Long ossId;

        public String getUrl() {
            return url;
        }

        public Long getOssId() {
            return ossId;
        }
    }
}
