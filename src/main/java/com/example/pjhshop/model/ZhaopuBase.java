/*
 * A page of request rows. Each row gives a place (city, area, street), a min/max usage area, a
 * min/max rent price, a type, businesses and createTime, and total is kept apart from rows.size().
 * Sizes and prices are BigDecimal, so they keep exact decimal digits. Compare them with compareTo,
 * because equals also weighs the scale and treats 2.0 and 2.00 as different.
 */
package com.example.pjhshop.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Page of the user's shop requests (app/shop/request/list).
 */
public class ZhaopuBase {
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
        private String createTime;
        private String city;
        private String area;
        private String street;
        /**
         * Stays null when unset, and each bound of either range may be absent on its own.
         */
        private BigDecimal minUsageArea;
        private BigDecimal maxUsageArea;
        private String businesses;
        private String type;
        private BigDecimal minRentPrice;
        private BigDecimal maxRentPrice;
        /**
         * A primitive, so it is false when unset; it is only a flag, and the row holds no transfer
         * price amount.
         */
        private boolean hasTransferPrice;

        public String getCreateTime() {
            return createTime;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public BigDecimal getMinUsageArea() {
            return minUsageArea;
        }

        public BigDecimal getMaxUsageArea() {
            return maxUsageArea;
        }

        public String getBusinesses() {
            return businesses;
        }

        public String getType() {
            return type;
        }

        public BigDecimal getMinRentPrice() {
            return minRentPrice;
        }

        public BigDecimal getMaxRentPrice() {
            return maxRentPrice;
        }

        public boolean isHasTransferPrice() {
            return hasTransferPrice;
        }
    }
}
