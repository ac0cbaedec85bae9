/*
 * A selectable parent option with its own select flag and a list of ScreenChildrenBean, each with
 * its own flag. setSelect here leaves the children's flags as they are.
 */
package com.velvodex.shop.screen.bean;

import java.util.List;

/**
 * District of a city.
 */
public class ScreenRegionBean {
    private int id;
    private String name;
    /**
     * There is no setter. getChildren returns this list itself, so changes made through it change
     * the region.
     */
    private List<ScreenChildrenBean> children;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ScreenChildrenBean> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
