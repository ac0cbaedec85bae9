/*
 * A read-only record of a collected property: location names, size, type, prices and its photo
 * references. It has only getters, so its values can't be changed through this class once it is
 * filled.
 */
package com.velvodex.shop.model;

/**
 * A "拍店" property record, handed to AgencyAgreeActivity as JSON.
 */
public class BeatRecordBean {
    private String districtName;
    private String areaName;
    private String location;
    /**
     * Numeric fields default to 0 when unset, so a missing area or price reads the same as a real
     * zero.
     */
    private double buildingArea;
    private int type;
    private double rentPrice;
    private double transferFee;
    /**
     * Each photo has its own string field, while images holds the rest as one string.
     */
    private String imageFront;
    private String imageLeft;
    private String imageRight;
    private String imageContact;
    private String imageLicense;
    private String images;

    public String getDistrictName() {
        return districtName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getLocation() {
        return location;
    }

    public double getBuildingArea() {
        return buildingArea;
    }

    public int getType() {
        return type;
    }

    public double getRentPrice() {
        return rentPrice;
    }

    public double getTransferFee() {
        return transferFee;
    }

    public String getImageFront() {
        return imageFront;
    }

    public String getImageLeft() {
        return imageLeft;
    }

    public String getImageRight() {
        return imageRight;
    }

    public String getImageContact() {
        return imageContact;
    }

    public String getImageLicense() {
        return imageLicense;
    }

    public String getImages() {
        return images;
    }
}
