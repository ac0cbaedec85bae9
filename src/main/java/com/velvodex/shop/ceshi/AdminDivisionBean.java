/*
 * Gson data holder for a three-level area tree: a city, its counties, and each county's
 * communities. MainActivity parses city.json into it and builds its two lists from this tree. Gson
 * fills fields by field name, so the JSON keys must match the field names. Fields missing from the
 * JSON stay null for objects and boxed numbers, and take the Java default for primitives.
 */
package com.velvodex.shop.ceshi;

import java.util.List;

public class AdminDivisionBean {

    /**
     * MainActivity reports this code for the left list's city row and for the city-wide right row.
     */
    private String cityCode;
    /**
     * Boxed, so a value missing from the JSON stays null rather than 0; unboxing a null value
     * throws.
     */
    private Integer cityCommunityNum;
    private String cityName;
    /**
     * MainActivity builds left rows 1..n from this list in order, so left row i maps to element
     * i-1. Its size is read with no null check, so the JSON must include this list.
     */
    private List<CountyVoListBean> countyVoList;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getCityCommunityNum() {
        return cityCommunityNum;
    }

    public void setCityCommunityNum(Integer cityCommunityNum) {
        this.cityCommunityNum = cityCommunityNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<CountyVoListBean> getCountyVoList() {
        return countyVoList;
    }

    public void setCountyVoList(List<CountyVoListBean> countyVoList) {
        this.countyVoList = countyVoList;
    }

    /**
     * One county; countyCode identifies it when the county row or its whole-county right row is
     * picked.
     */
    public static class CountyVoListBean {

        private String countyCode;
        private Integer countyCommunityNum;
        private String countyName;
        /**
         * Order matters: right row j maps to element j-1, because row 0 is the whole-county entry.
         */
        private List<CommunityVoListBean> communityVoList;

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public Integer getCountyCommunityNum() {
            return countyCommunityNum;
        }

        public void setCountyCommunityNum(Integer countyCommunityNum) {
            this.countyCommunityNum = countyCommunityNum;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public List<CommunityVoListBean> getCommunityVoList() {
            return communityVoList;
        }

        public void setCommunityVoList(List<CommunityVoListBean> communityVoList) {
            this.communityVoList = communityVoList;
        }

        public static class CommunityVoListBean {
            /**
             * Because Gson matches field names, this flag is read from an isSelected JSON key when
             * present and otherwise stays false; the getter and setter names play no part in
             * mapping.
             */
            private boolean isSelected;
            /**
             * Primitive doubles become 0.0 when missing from the JSON, which looks the same as a
             * real zero coordinate.
             */
            private double communityCenterLat;
            private double communityCenterLng;
            private String communityId;
            private String communityLocation;
            private String communityMultipolygon;
            private String communityName;
            /**
             * MainActivity.onMessage reports this code for each selected community row.
             */
            private String divisionCode;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public double getCommunityCenterLat() {
                return communityCenterLat;
            }

            public void setCommunityCenterLat(double communityCenterLat) {
                this.communityCenterLat = communityCenterLat;
            }

            public double getCommunityCenterLng() {
                return communityCenterLng;
            }

            public void setCommunityCenterLng(double communityCenterLng) {
                this.communityCenterLng = communityCenterLng;
            }

            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public String getCommunityLocation() {
                return communityLocation;
            }

            public void setCommunityLocation(String communityLocation) {
                this.communityLocation = communityLocation;
            }

            public String getCommunityMultipolygon() {
                return communityMultipolygon;
            }

            public void setCommunityMultipolygon(String communityMultipolygon) {
                this.communityMultipolygon = communityMultipolygon;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public String getDivisionCode() {
                return divisionCode;
            }

            public void setDivisionCode(String divisionCode) {
                this.divisionCode = divisionCode;
            }
        }
    }
}
