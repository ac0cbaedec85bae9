/*
 * Holds one page of the broker shop list: code and msg describe the answer, rows carries the shops
 * on this page and total their count over all pages. Each row nests the user who posted it. There
 * are no setters, so every value comes from whatever builds the object.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Page of broker shops (app/broker/shop/list); type "0" sell, "1" rent, "2" transfer.
 */
public class ShopListBase {
    /**
     * Primitive int, so an answer without a code reads 0.
     */
    private int code;
    private String msg;
    /**
     * Shops on this page only, returned as the stored reference; it is null when no list was
     * filled in.
     */
    private List<RowsBean> rows;
    /**
     * Count over all pages, so it is larger than rows.size() whenever the list spans several
     * pages.
     */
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

    /**
     * One listed shop; its type is a String code, unlike the int type in ShopBean.
     */
    public static class RowsBean {
        private int shopId;
        private String title;
        private String type;
        private String city;
        private String area;
        private String street;
        private String address;
        /**
         * Primitive doubles, so a missing area or price reads as 0 rather than null.
         */
        private double constructionArea;
        private double totalPrice;
        private double transferPrice;
        /**
         * The getter returns the list itself, so a change made through it shows in this row.
         */
        private List<ImageBase> albumOpener;
        private boolean hasVideo;
        /**
         * Tag-like texts are kept as single strings; any splitting into separate items is left to
         * the reader.
         */
        private String recommendTags;
        private String tags;
        private String facilities;
        private String brokerStatement;
        /**
         * The four suitBusinessIds fields are separate strings, each returned as stored with no
         * joining or parsing.
         */
        private String suitBusinessIdsFirst;
        private String suitBusinessIdsSecond;
        private String suitBusinessIdsThird;
        private String suitBusinessIdsFourth;
        /**
         * May be null when the row carries no user, so getUser().getNickName() needs a check.
         */
        private UserBean user;

        public int getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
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

        public String getAddress() {
            return address;
        }

        public double getConstructionArea() {
            return constructionArea;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getTransferPrice() {
            return transferPrice;
        }

        public List<ImageBase> getAlbumOpener() {
            return albumOpener;
        }

        public boolean isHasVideo() {
            return hasVideo;
        }

        public String getRecommendTags() {
            return recommendTags;
        }

        public String getTags() {
            return tags;
        }

        public String getFacilities() {
            return facilities;
        }

        public String getBrokerStatement() {
            return brokerStatement;
        }

        public String getSuitBusinessIdsFirst() {
            return suitBusinessIdsFirst;
        }

        public String getSuitBusinessIdsSecond() {
            return suitBusinessIdsSecond;
        }

        public String getSuitBusinessIdsThird() {
            return suitBusinessIdsThird;
        }

        public String getSuitBusinessIdsFourth() {
            return suitBusinessIdsFourth;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Holds only avatar, nick name and phone; it is a different class from
         * ShopXqBase.DataBean.UserBean, which shares the name.
         */
        public static class UserBean {
            private String avatar;
            private String nickName;
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
