/*
 * Holds the filter and shop fields of the JSON that the map page sends in a toApp link. Gson fills
 * the private fields by matching JSON keys to field names, and MapWabActivity reads only the shop
 * id from the result, to start the shop screen.
 */
package com.example.pjhshop.ui.map;

public class ShaiXuanBase {

    /**
     * The search ranges, tags and ids are kept as the strings the page sent; nothing here parses
     * them into numbers or lists.
     */
    private String searchKeywords;
    private String searchMaxUsageArea;
    /**
     * Because this is a primitive int, a JSON object without a shopId key leaves it at 0 rather
     * than null.
     */
    private int shopId;
    private String searchMaxTotalPrice;
    private String searchMinUsageArea;
    private String recommendTags;
    private String businessEnvironment;
    private String city;
    private String street;
    private String searchMinTotalPrice;
    private String facilities;
    private String suitBusinessIds;
    private String area;
    private String type;

    /**
     * MapWabActivity turns this value into the string extra shopId; for example, 42 is passed on
     * as "42".
     */
    public int getShopId() {
        return shopId;
    }

    /**
     * Gson does not need this setter, because it writes the field directly.
     */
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
