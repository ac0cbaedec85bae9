/*
 * Plain holder for the filter criteria of a map search for shops: location (city, area, street),
 * type, keywords, tags, surroundings, facilities, suitable businesses, and lower and upper bounds
 * for total price and usage area. Every field is reached only through its getter and setter, which
 * store and return the value unchanged, with no checks or conversion.
 */
package com.velvodex.shop.activity.ui.mapSearch;

/**
 * Description 筛选地图数据
 */
public class ShaiXuanBase {

    private String area;//区
    private String businessEnvironment;//周边环境
    private String city;//城市
    private String facilities;//店内设施
    private String recommendTags;//推荐标签
    private String searchKeywords;//关键字
    /**
     * The price and area bounds are Strings, not numbers, so nothing here checks that they parse
     * or that a lower bound stays below its upper bound; a bound that is never set stays null.
     */
    private String searchMaxTotalPrice;//价格(上限)
    private String searchMaxUsageArea;//使用面积(上限)
    private String searchMinTotalPrice;//价格(下限)
    private String searchMinUsageArea;//使用面积(下限)
    /**
     * shopId is the only primitive field, so an unset id reads as 0, while every unset String
     * field reads as null.
     */
    private int shopId;
    private String street;//街道
    /**
     * A single String holds what the name marks as several ids; this class neither splits nor
     * checks it.
     */
    private String suitBusinessIds;//适合经营
    /**
     * Unlike the other filter fields, type carries no note on its meaning, and the class does not
     * restrict which values it takes.
     */
    private String type;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public String getSearchMaxUsageArea() {
        return searchMaxUsageArea;
    }

    public void setSearchMaxUsageArea(String searchMaxUsageArea) {
        this.searchMaxUsageArea = searchMaxUsageArea;
    }

    public String getSearchMinUsageArea() {
        return searchMinUsageArea;
    }

    public void setSearchMinUsageArea(String searchMinUsageArea) {
        this.searchMinUsageArea = searchMinUsageArea;
    }

    public String getSearchMaxTotalPrice() {
        return searchMaxTotalPrice;
    }

    public void setSearchMaxTotalPrice(String searchMaxTotalPrice) {
        this.searchMaxTotalPrice = searchMaxTotalPrice;
    }

    public String getSearchMinTotalPrice() {
        return searchMinTotalPrice;
    }

    public void setSearchMinTotalPrice(String searchMinTotalPrice) {
        this.searchMinTotalPrice = searchMinTotalPrice;
    }

    public String getRecommendTags() {
        return recommendTags;
    }

    public void setRecommendTags(String recommendTags) {
        this.recommendTags = recommendTags;
    }

    public String getBusinessEnvironment() {
        return businessEnvironment;
    }

    public void setBusinessEnvironment(String businessEnvironment) {
        this.businessEnvironment = businessEnvironment;
    }

    public String getFacilities() {
        return facilities;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public String getSuitBusinessIds() {
        return suitBusinessIds;
    }

    public void setSuitBusinessIds(String suitBusinessIds) {
        this.suitBusinessIds = suitBusinessIds;
    }
}
