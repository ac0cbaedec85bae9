/*
 * Refers to a stored object in two ways: through the nested ossObject, which has its own id, and
 * through a top-level ossObjectId. The two are separate fields, and nothing here keeps them equal.
 */
package com.velvodex.shop.model;

/**
 * An uploaded image or album entry; shopAlbumType "0" image, "1" video, "3" cover image.
 */
public class ImageBase {
    private OssObjectBean ossObject;
    private Long ossObjectId;
    /**
     * A String, so compare it with "0", "1" or "3" through equals, not as a number.
     */
    private String shopAlbumType;

    public OssObjectBean getOssObject() {
        return ossObject;
    }

    public void setOssObject(OssObjectBean ossObject) {
        this.ossObject = ossObject;
    }

    public Long getOssObjectId() {
        return ossObjectId;
    }

    public String getShopAlbumType() {
        return shopAlbumType;
    }

    public static class OssObjectBean {
        private String echo;
        private Long id;

        public String getEcho() {
            return echo;
        }

        /**
         * OssObjectBean has setters, so a caller can build one locally and attach it with
         * setOssObject.
         */
        public void setEcho(String echo) {
            this.echo = echo;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
