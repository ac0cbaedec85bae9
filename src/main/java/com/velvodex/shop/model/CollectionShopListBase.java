/*
 * One page of shops: rows holds this page, while total counts across all pages and so can exceed
 * rows.size(). Each row pairs its own createTime with a nested ShopExtendBean that holds the
 * shop's summary, and the album entries reuse ImageBase.
 */
package com.velvodex.shop.model;

import java.util.List;

public class CollectionShopListBase {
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
        /**
         * The row's own time, kept as a string and separate from any field on the nested shop.
         */
        private String createTime;
        private ShopExtendBean shopExtend;

        public String getCreateTime() {
            return createTime;
        }

        public ShopExtendBean getShopExtend() {
            return shopExtend;
        }

        public static class ShopExtendBean {
            private int shopId;
            private String title;
            /**
             * type is a String here, while MapMarker and BeatRecordBean keep type as an int, so
             * compare it with string values through equals.
             */
            private String type;
            private String address;
            private String area;
            private String street;
            /**
             * constructionArea and totalPrice are doubles and read 0 when missing.
             */
            private double constructionArea;
            private double totalPrice;
            /**
             * Album entries carry ImageBase's ossObject and shopAlbumType, so a reader can sort
             * images, videos and covers by type.
             */
            private List<AlbumOpenerBean> albumOpener;
            private boolean hasVideo;
            /**
             * tags and recommendTags are single strings, not lists; any splitting is left to the
             * reader.
             */
            private String tags;
            private String recommendTags;
            /**
             * The four suitBusinessIds fields are separate strings rather than one list, so a
             * reader checks each one on its own, and any of them can be null.
             */
            private String suitBusinessIdsFirst;
            private String suitBusinessIdsSecond;
            private String suitBusinessIdsThird;
            private String suitBusinessIdsFourth;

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

            /**
             * Adds nothing to ImageBase; each album entry is read through ImageBase's fields.
             */
            public static class AlbumOpenerBean extends ImageBase {
            }
        }
    }
}
