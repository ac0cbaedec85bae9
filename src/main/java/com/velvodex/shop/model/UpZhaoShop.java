/*
 * Write-only request body: location strings, a businessIds string, rent and area bounds, a
 * transfer-price flag and a type code.
 */
package com.velvodex.shop.model;

import java.math.BigDecimal;

/**
 * Body of POST app/shop/request (找铺); type "1" buy, "0" rent.
 */
public class UpZhaoShop {
    private String area;
    private String city;
    private String street;
    private String businessIds;
    /**
     * BigDecimal keeps exact decimal values, and a bound left unset stays null rather than 0, so
     * an open end of a range can be told apart from a zero limit.
     */
    private BigDecimal minRentPrice;
    private BigDecimal maxRentPrice;
    private BigDecimal minUsageArea;
    private BigDecimal maxUsageArea;
    /**
     * Primitive boolean, so it is false unless set.
     */
    private boolean hasTransferPrice;
    /**
     * A String code rather than an int; null when never set.
     */
    private String type;

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setBusinessIds(String businessIds) {
        this.businessIds = businessIds;
    }

    public void setMinRentPrice(BigDecimal minRentPrice) {
        this.minRentPrice = minRentPrice;
    }

    public void setMaxRentPrice(BigDecimal maxRentPrice) {
        this.maxRentPrice = maxRentPrice;
    }

    public void setMinUsageArea(BigDecimal minUsageArea) {
        this.minUsageArea = minUsageArea;
    }

    public void setMaxUsageArea(BigDecimal maxUsageArea) {
        this.maxUsageArea = maxUsageArea;
    }

    public void setHasTransferPrice(boolean hasTransferPrice) {
        this.hasTransferPrice = hasTransferPrice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
