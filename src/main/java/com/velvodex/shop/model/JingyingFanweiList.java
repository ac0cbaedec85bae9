/*
 * A flat list of business scopes that forms a tree only through parentId: a reader groups rows
 * under the row whose businessId matches their parentId. Both levels are Serializable, so the
 * whole list can be cached as one object.
 */
package com.velvodex.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Business scopes (sys/business/list), cached in preferences; parentId 0 marks a category.
 */
public class JingyingFanweiList implements Serializable {
    private int code;
    private String msg;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private int businessId;
        private String name;
        /**
         * For example, a row with parentId 5 belongs under the row whose businessId is 5.
         */
        private int parentId;

        public int getBusinessId() {
            return businessId;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }
    }
}
