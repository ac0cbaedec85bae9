/*
 * Mutable banner page holding a type and two URLs. It is Serializable, and the setters let a page
 * be built in code as well as filled in.
 */
package com.velvodex.shop.model;

import java.io.Serializable;

/**
 * One page of the shop detail banner; type 1 is a video.
 */
public class ShopDetailBanner implements Serializable {
    /**
     * Primitive, so a page whose type is never set reads 0, not video.
     */
    private int type;
    private String imgUrl;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
