/*
 * Models one page of browse history as a status code and message, this page's rows and a total.
 * Each row pairs the time it was recorded with the shop that was viewed. The shop carries its
 * title, type, location, size, prices, album images, a video flag and two tag strings.
 */
package com.velvodex.shop.activity.ui.profile;

import com.velvodex.shop.model.ImageBase;
import java.util.List;

/**
 * Page of browse history (app/broker/shop/history).
 */
public class BrowseListBase {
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

    /**
     * One history entry: when it was recorded and which shop it points to.
     */
    public static class RowsBean {
        private String createTime;
        private ShopBean shop;

        public String getCreateTime() {
            return createTime;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {
            private int shopId;
            private String title;
            private String type;
            private String address;
            private String area;
            private String street;
            /**
             * Area and the two prices are kept exactly as the response gives them; the model
             * converts no units.
             */
            private double constructionArea;
            private double totalPrice;
            private double transferPrice;
            /**
             * Album images, one entry per picture, each with its fields inherited from ImageBase.
             */
            private List<AlbumOpenerBean> albumOpener;
            private boolean hasVideo;
            /**
             * tags and recommendTags stay single raw strings; the model does not split them.
             */
            private String tags;
            private String recommendTags;

            public int getShopId() {
                return shopId;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getStreet() {
                return street;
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

            public List<AlbumOpenerBean> getAlbumOpener() {
                return albumOpener;
            }

            public boolean isHasVideo() {
                return hasVideo;
            }

            public String getTags() {
                return tags;
            }

            public String getRecommendTags() {
                return recommendTags;
            }

            /**
             * Declares nothing of its own, so it only gives the album list a named element type.
             */
            public static class AlbumOpenerBean extends ImageBase {
            }
        }
    }
}
