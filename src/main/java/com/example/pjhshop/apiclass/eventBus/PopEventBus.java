/*
 * Holds, as one Serializable object, the choices made in the filter popups: the chosen area and
 * street names, min/max bounds kept as strings, the index of each preset row, and per-option
 * Boolean flags. It does no checking or computing, and every member is a plain getter or setter
 * over a field. The four int selectors start at -1 and the list fields start as empty ArrayLists.
 * A fresh instance therefore reads as having no filter chosen, and the lists can be read without
 * null checks.
 */
package com.example.pjhshop.apiclass.eventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter state of the list popups (area, size, price, type); -1 means no preset is selected.
 */
public class PopEventBus implements Serializable {
    private String areaName;
    /**
     * Starts empty, not null, and stays non-null until a setter is given null.
     */
    private List<String> steetName = new ArrayList<>();
    /**
     * Any value other than -1 is stored unchecked, so its range is up to the caller.
     */
    private int isCitySelected = -1;
    private List<Boolean> isStreetSelected = new ArrayList<>();
    /**
     * These bounds are strings and stay null until set; nothing here parses them or checks that
     * the min does not exceed the max.
     */
    private String minMianji;
    private String maxMianji;
    private int isMianjiSelected = -1;
    private String minJiage;
    private String maxJiage;
    private String minZhuanJiage;
    private String maxZhuanJiage;
    private int isJiageSelected = -1;
    /**
     * A second selector beside isJiageSelected, also -1 by default; the two are set independently
     * and neither clears the other.
     */
    private int isJiageTageSelected = -1;
    private String typeString;
    private String sheshiString;
    private String wuyeString;
    private String isShiheIds;
    private List<Boolean> isTypeClick = new ArrayList<>();
    private List<Boolean> isSheShiClick = new ArrayList<>();
    private List<Boolean> isWuyeClick = new ArrayList<>();
    /**
     * Holds one inner flag list per group; the outer list starts empty, and the caller adds the
     * inner lists.
     */
    private List<List<Boolean>> isShiheBoolen = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<String> getSteetName() {
        // Returns the live list, so adding to or removing from it changes this object's state
        // directly.
        return steetName;
    }

    public void setSteetName(List<String> steetName) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes
        // show up here.
        this.steetName = steetName;
    }

    public int getIsCitySelected() {
        return isCitySelected;
    }

    public void setIsCitySelected(int isCitySelected) {
        this.isCitySelected = isCitySelected;
    }

    public List<Boolean> getIsStreetSelected() {
        return isStreetSelected;
    }

    public void setIsStreetSelected(List<Boolean> isStreetSelected) {
        this.isStreetSelected = isStreetSelected;
    }

    public String getMinMianji() {
        return minMianji;
    }

    public void setMinMianji(String minMianji) {
        this.minMianji = minMianji;
    }

    public String getMaxMianji() {
        return maxMianji;
    }

    public void setMaxMianji(String maxMianji) {
        this.maxMianji = maxMianji;
    }

    public int getIsMianjiSelected() {
        return isMianjiSelected;
    }

    public void setIsMianjiSelected(int isMianjiSelected) {
        this.isMianjiSelected = isMianjiSelected;
    }

    public String getMinJiage() {
        return minJiage;
    }

    public void setMinJiage(String minJiage) {
        this.minJiage = minJiage;
    }

    public String getMaxJiage() {
        return maxJiage;
    }

    public void setMaxJiage(String maxJiage) {
        this.maxJiage = maxJiage;
    }

    public String getMinZhuanJiage() {
        return minZhuanJiage;
    }

    public void setMinZhuanJiage(String minZhuanJiage) {
        this.minZhuanJiage = minZhuanJiage;
    }

    public String getMaxZhuanJiage() {
        return maxZhuanJiage;
    }

    public void setMaxZhuanJiage(String maxZhuanJiage) {
        this.maxZhuanJiage = maxZhuanJiage;
    }

    public int getIsJiageSelected() {
        return isJiageSelected;
    }

    public void setIsJiageSelected(int isJiageSelected) {
        this.isJiageSelected = isJiageSelected;
    }

    public int getIsJiageTageSelected() {
        return isJiageTageSelected;
    }

    public void setIsJiageTageSelected(int isJiageTageSelected) {
        this.isJiageTageSelected = isJiageTageSelected;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getSheshiString() {
        return sheshiString;
    }

    public void setSheshiString(String sheshiString) {
        this.sheshiString = sheshiString;
    }

    public String getWuyeString() {
        return wuyeString;
    }

    public void setWuyeString(String wuyeString) {
        this.wuyeString = wuyeString;
    }

    public String getIsShiheIds() {
        return isShiheIds;
    }

    public void setIsShiheIds(String isShiheIds) {
        this.isShiheIds = isShiheIds;
    }

    public List<Boolean> getIsTypeClick() {
        return isTypeClick;
    }

    public void setIsTypeClick(List<Boolean> isTypeClick) {
        this.isTypeClick = isTypeClick;
    }

    public List<Boolean> getIsSheShiClick() {
        return isSheShiClick;
    }

    public void setIsSheShiClick(List<Boolean> isSheShiClick) {
        this.isSheShiClick = isSheShiClick;
    }

    public List<Boolean> getIsWuyeClick() {
        return isWuyeClick;
    }

    public void setIsWuyeClick(List<Boolean> isWuyeClick) {
        this.isWuyeClick = isWuyeClick;
    }

    public List<List<Boolean>> getIsShiheBoolen() {
        return isShiheBoolen;
    }

    public void setIsShiheBoolen(List<List<Boolean>> isShiheBoolen) {
        this.isShiheBoolen = isShiheBoolen;
    }
}
