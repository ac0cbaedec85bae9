/*
 * A page of site-selection partners, with the count across pages in total. Each row gives an
 * image, a name, a usage-area range, a rent price and a planCount.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Page of site-selection partners (app/site/selection/list).
 */
public class Partner {
    private int code;
    private String msg;
    private List<RowsBean> rows;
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
        private String image;
        private String name;
        /**
         * The range is two ints, minUsageArea and maxUsageArea; no check here keeps min at most
         * max, and both read 0 when absent.
         */
        private int minUsageArea;
        private int maxUsageArea;
        /**
         * A double, unlike the BigDecimal prices in MyRentalBase, so 0 stands for a missing price.
         */
        private double rentPrice;
        private int planCount;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getMinUsageArea() {
            return minUsageArea;
        }

        public int getMaxUsageArea() {
            return maxUsageArea;
        }

        public double getRentPrice() {
            return rentPrice;
        }

        public int getPlanCount() {
            return planCount;
        }
    }
}
