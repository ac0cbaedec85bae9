/*
 * Read-only holder of one shop as search and detail screens see it, with nested tag, agent and
 * empty meta-list types. No setters exist, so every value comes from whatever fills the object.
 * Getters return the stored value unchanged, except getAreaName.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Shop as the map search shows it (type 1 rent, 2 sell); ShopInfoActivity also reads agent and sectionList from the detail JSON.
 */
public class ShopBean {
    private int id;
    /**
     * Primitive int, so it reads 0 when never set, which matches neither of the two known types.
     */
    private int type;
    private String districtName;
    private String areaName;
    /**
     * Primitive doubles, so an area or price left unset reads as 0 and cannot be told apart from a
     * real zero.
     */
    private double buildingArea;
    private double price;
    private String cover;
    private String location;
    private double latitude;
    private double longitude;
    private int businessScope;
    /**
     * Returned as stored, so callers see null when no tag list was filled in; only areaName gets a
     * null fallback.
     */
    private List<TagListBean> tagList;
    private AgentBean agent;
    private List<Section> sectionList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAreaName() {
        // Null becomes an empty string so the name can be shown or joined without a check; an
        // empty name stays empty.
        return areaName == null ? "" : areaName; // a shop posted with street "不限" has none
    }

    public double getBuildingArea() {
        return buildingArea;
    }

    public double getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getBusinessScope() {
        return businessScope;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public List<Section> getSectionList() {
        return sectionList;
    }

    /**
     * One tag's name and color, both plain strings with no parsing here.
     */
    public static class TagListBean {
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * Also the agent type used by ShopXqBase.DataBean, so both shop models share these three
     * fields.
     */
    public static class AgentBean {
        private String avatar;
        private String realName;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }
    }

    public static class InfrastructurePropertyMetaListBean {
    }
}
