/*
 * Reply envelope for a dictionary lookup, in which each entry pairs a dictValue with a dictLabel.
 * The envelope and its entries are both Serializable, so the whole reply can be stored as one
 * object.
 */
package com.velvodex.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dictionary (system/dict/data/type/{type}), cached in preferences.
 */
public class CaijiStart implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String dictValue;
        private String dictLabel;

        public String getDictValue() {
            return dictValue;
        }

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
