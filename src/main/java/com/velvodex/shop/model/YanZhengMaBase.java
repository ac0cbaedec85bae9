/*
 * Answer with code, msg and a data block that holds only a uuid string.
 */
package com.velvodex.shop.model;

public class YanZhengMaBase {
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
        /**
         * Returned as stored; null when data carried no uuid.
         */
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
