/*
 * rows holds one page, and total is the count across all pages. Number types differ within each
 * row: usageArea is a double, while both prices are BigDecimal.
 */
package com.velvodex.shop.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Page of the user's own posted shops (app/shop/list).
 */
public class MyRentalBase {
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
        private String type;
        /**
         * Images are ImageBase entries, so their shopAlbumType tells images, videos and covers
         * apart.
         */
        private List<ImageBase> images;
        private String area;
        private String street;
        private String address;
        private double usageArea;
        /**
         * BigDecimal keeps prices exact, but a missing price is null, unlike usageArea, which
         * reads 0, so check for null before formatting.
         */
        private BigDecimal rentPrice;
        private BigDecimal totalPrice;
        /**
         * createTime and listingTime stay strings as sent; any parsing is left to the reader.
         */
        private String createTime;
        private String listingTime;
        /**
         * Pairs with listingTime; as a primitive, it reads false when absent.
         */
        private boolean listing;

        public String getType() {
            return type;
        }

        public List<ImageBase> getImages() {
            return images;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public double getUsageArea() {
            return usageArea;
        }

        public BigDecimal getRentPrice() {
            return rentPrice;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getListingTime() {
            return listingTime;
        }

        public boolean isListing() {
            return listing;
        }
    }
}
