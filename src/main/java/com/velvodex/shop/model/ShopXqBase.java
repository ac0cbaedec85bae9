/*
 * Wraps the detail of one shop: code and msg, then a DataBean with location, prices, album, lease
 * and license terms, descriptive texts, the posting user with department, and the agent and
 * section list. Only favorite has a setter, so it is the single value that can change after the
 * object is built. Coordinates are strings here, while ShopBean holds doubles, so code that uses
 * both must parse lat and lon.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Shop detail (app/broker/shop/{id}); agent and sectionList are kept so the detail JSON handed to ShopInfoActivity still holds them.
 */
public class ShopXqBase {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shopId;
        private String title;
        private String type;
        private String area;
        private String street;
        private String address;
        /**
         * Latitude and longitude as text; parsing them, and handling null or non-numeric values,
         * is up to the reader.
         */
        private String lat;
        private String lon;
        /**
         * Primitive doubles, so an absent price or area reads as 0.
         */
        private double totalPrice;
        private double constructionArea;
        private double transferPrice;
        private List<ImageBase> albumOpener;
        /**
         * The only mutable value: setFavorite changes it in place, so every holder of this
         * DataBean sees the new state without a fresh answer.
         */
        private boolean favorite;
        private boolean hasKey;
        /**
         * Boxed Integer, unlike the primitive fields, so null marks a value the answer left out
         * instead of collapsing it to 0; unboxing null throws NullPointerException.
         */
        private Integer commissionCycle;
        private Integer depositFirst;
        private Integer depositSecond;
        private String source;
        /**
         * floor is text while floorIndex, floorRange and floorSum are boxed numbers; each is
         * returned as stored, and none is derived from the others.
         */
        private String floor;
        private Integer floorIndex;
        private Integer floorRange;
        private Integer floorSum;
        private String passengerFlow;
        private String currentBusinessIds;
        /**
         * Boxed Doubles, so a missing dimension is null; formatting one without a null check
         * throws on unboxing.
         */
        private Double width;
        private Double depth;
        private Double height;
        /**
         * Status, environment and license values stay raw strings; this class gives them no codes
         * or meaning.
         */
        private String businessStatus;
        private String businessEnvironment;
        private String businessLicenseTypes;
        private String businessLicenseHandleStatus;
        /**
         * Term and free period are boxed Integers, so null means not given rather than zero.
         */
        private Integer maximumTerm;
        private Integer freePeriod;
        /**
         * The same four suitBusinessIds strings as in ShopListBase rows, returned as stored.
         */
        private String suitBusinessIdsFirst;
        private String suitBusinessIdsSecond;
        private String suitBusinessIdsThird;
        private String suitBusinessIdsFourth;
        /**
         * Free-text descriptions; facilities and tags stay single strings here, as in the list
         * rows.
         */
        private String facilities;
        private String tags;
        private String advantage;
        private String peripheral;
        private String supplement;
        private String ownerName;
        private UserBean user;
        private ShopBean.AgentBean agent;
        private List<Section> sectionList;

        public int getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getConstructionArea() {
            return constructionArea;
        }

        public double getTransferPrice() {
            return transferPrice;
        }

        public List<ImageBase> getAlbumOpener() {
            return albumOpener;
        }

        public boolean isFavorite() {
            return favorite;
        }

        /**
         * Writes only the local copy; nothing here sends the change anywhere.
         */
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean isHasKey() {
            return hasKey;
        }

        public Integer getCommissionCycle() {
            return commissionCycle;
        }

        public Integer getDepositFirst() {
            return depositFirst;
        }

        public Integer getDepositSecond() {
            return depositSecond;
        }

        public String getSource() {
            return source;
        }

        public String getFloor() {
            return floor;
        }

        public Integer getFloorIndex() {
            return floorIndex;
        }

        public Integer getFloorRange() {
            return floorRange;
        }

        public Integer getFloorSum() {
            return floorSum;
        }

        public String getPassengerFlow() {
            return passengerFlow;
        }

        public String getCurrentBusinessIds() {
            return currentBusinessIds;
        }

        public Double getWidth() {
            return width;
        }

        public Double getDepth() {
            return depth;
        }

        public Double getHeight() {
            return height;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public String getBusinessEnvironment() {
            return businessEnvironment;
        }

        public String getBusinessLicenseTypes() {
            return businessLicenseTypes;
        }

        public String getBusinessLicenseHandleStatus() {
            return businessLicenseHandleStatus;
        }

        public Integer getMaximumTerm() {
            return maximumTerm;
        }

        public Integer getFreePeriod() {
            return freePeriod;
        }

        public String getSuitBusinessIdsFirst() {
            return suitBusinessIdsFirst;
        }

        public String getSuitBusinessIdsSecond() {
            return suitBusinessIdsSecond;
        }

        public String getSuitBusinessIdsThird() {
            return suitBusinessIdsThird;
        }

        public String getSuitBusinessIdsFourth() {
            return suitBusinessIdsFourth;
        }

        public String getFacilities() {
            return facilities;
        }

        public String getTags() {
            return tags;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getPeripheral() {
            return peripheral;
        }

        public String getSupplement() {
            return supplement;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * A richer poster than the list row's UserBean: it has two phone strings, contactNumber
         * and phonenumber, which are returned separately with no fallback from one to the other.
         */
        public static class UserBean {
            /**
             * Boxed Long, so it is null when absent; unboxing it into a long without a check
             * throws.
             */
            private Long userId;
            private String nickName;
            private String avatar;
            private String contactNumber;
            private String phonenumber;
            /**
             * A count kept as a String, so it must be parsed before any arithmetic.
             */
            private String servedCount;
            private String invcode;
            private String imUsername;
            /**
             * Department holding only its name; dept itself may be null, so
             * getDept().getDeptName() needs a check.
             */
            private DeptBean dept;

            public Long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getPhonenumber() {
                return phonenumber;
            }

            public String getServedCount() {
                return servedCount;
            }

            public String getInvcode() {
                return invcode;
            }

            public String getImUsername() {
                return imUsername;
            }

            public DeptBean getDept() {
                return dept;
            }

            public static class DeptBean {
                private String deptName;

                public String getDeptName() {
                    return deptName;
                }
            }
        }
    }
}
