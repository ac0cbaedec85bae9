/*
 * rows is one page, and total is the count across all pages. Each record nests its pictures
 * through its own small classes (images, then ossObject, then echo) rather than through ImageBase.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Page of "拍店赚钱" records (app/collection/shop/list).
 */
public class PaizhaoZhuanQianListBase {
    private int code;
    private String msg;
    private List<RowsDTO> rows;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsDTO {
        private List<ImagesDTO> images;
        private String createTime;
        /**
         * phone, address and remark are free strings, kept as sent.
         */
        private String phone;
        private String address;
        private String remark;
        /**
         * A primitive int, so a record without this id reads 0.
         */
        private int collectionShopId;

        public List<ImagesDTO> getImages() {
            return images;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public int getCollectionShopId() {
            return collectionShopId;
        }

        /**
         * To reach a picture address, read getImages().get(i).getOssObject().getEcho(); any step
         * can be null, so check each one.
         */
        public static class ImagesDTO {
            private OssObjectDTO ossObject;

            public OssObjectDTO getOssObject() {
                return ossObject;
            }

            public static class OssObjectDTO {
                private String echo;

                public String getEcho() {
                    return echo;
                }
            }
        }
    }
}
