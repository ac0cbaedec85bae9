/*
 * A request body with only setters: a caller sets the fields it needs and passes the object as the
 * body. Prices and usageArea are BigDecimal, so the values are kept exactly as set.
 */
package com.velvodex.shop.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Body of POST app/shop (type "1" sell, "0" transfer).
 */
public class MyUpZhuanMaiShop {
    private String area;
    private String city;
    private String street;
    private String address;
    private String title;
    private String type;
    /**
     * Each price is independent, and any price left unset stays null on the object.
     */
    private BigDecimal totalPrice;
    private BigDecimal rentPrice;
    private BigDecimal transferPrice;
    private BigDecimal usageArea;
    /**
     * freePeriod is a String, not a number, so it carries whatever text the caller sets.
     */
    private String freePeriod;
    /**
     * Images reuse ImageBase, whose ossObject can be built with its setters before the list is set
     * here.
     */
    private List<ImageBase> images;

    public void setFreePeriod(String freePeriod) {
        this.freePeriod = freePeriod;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setRentPrice(BigDecimal rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setTransferPrice(BigDecimal transferPrice) {
        this.transferPrice = transferPrice;
    }

    public void setUsageArea(BigDecimal usageArea) {
        this.usageArea = usageArea;
    }

    public void setImages(List<ImageBase> images) {
        this.images = images;
    }
}
