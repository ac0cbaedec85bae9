/*
 * Write-only request body with a point, phone, address, image list and remark; no getters exist.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Body of POST app/collection/shop ("拍店赚钱").
 */
public class UpPaiZhao {
    /**
     * Primitive doubles, so coordinates never set stay 0 rather than null.
     */
    private double lon;
    private double lat;
    private String phone;
    private String address;
    /**
     * setImageBase keeps the list reference itself, so later changes to that list show here.
     */
    private List<ImageBase> imageBase;
    private String remark;

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageBase(List<ImageBase> imageBase) {
        this.imageBase = imageBase;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
