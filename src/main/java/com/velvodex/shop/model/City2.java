/*
 * Matches City at the city level field for field: code, msg, areasId and name. It differs only in
 * the element type of each city's children list.
 */
package com.velvodex.shop.model;

import com.velvodex.shop.screen.bean.ScreenRegionBean;
import java.util.List;

/**
 * The areas tree with districts read as ScreenRegionBean.
 */
public class City2 {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null until filled, so check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int areasId;
        private String name;
        private List<ScreenRegionBean> children;

        public int getAreasId() {
            return areasId;
        }

        public String getName() {
            return name;
        }

        public List<ScreenRegionBean> getChildren() {
            return children;
        }
    }
}
