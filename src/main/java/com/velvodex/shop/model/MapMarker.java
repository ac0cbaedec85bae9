/*
 * Marker data for the map, used both for area clusters, which carry counts of rent and sell
 * listings, and for single shops. children holds nested markers of the same type.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * Map marker: markerType 0 an area cluster, 1 a shop; type 1 rent, 2 sell.
 */
public class MapMarker {
    private long id;
    private String name;
    /**
     * Coordinates are plain doubles that default to 0, so an unset marker sits at latitude 0,
     * longitude 0 rather than failing.
     */
    private double latitude;
    private double longitude;
    private int type;
    private int markerType;
    private int businessScope;
    /**
     * rentCount and sellCount have only getters, so they keep the values the marker arrived with.
     */
    private int rentCount;
    private int sellCount;
    /**
     * Recursive: a cluster can hold child markers; the list is null when none were given.
     */
    private List<MapMarker> children;
    /**
     * A settable flag that can be toggled per marker, independent of type and markerType.
     */
    private boolean displayType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public int getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(int businessScope) {
        this.businessScope = businessScope;
    }

    public int getRentCount() {
        return rentCount;
    }

    public int getSellCount() {
        return sellCount;
    }

    public List<MapMarker> getChildren() {
        return children;
    }

    public boolean isDisplayType() {
        return displayType;
    }

    public void setDisplayType(boolean displayType) {
        this.displayType = displayType;
    }
}
