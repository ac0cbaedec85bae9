/*
 * A selectable child option with an int id and a name. After construction, only the select flag
 * can change, through setSelect.
 */
package com.velvodex.shop.screen.bean;

/**
 * Street / sub-area of a district.
 */
public class ScreenChildrenBean {
    private int id;
    private String name;
    private boolean select;

    /**
     * Leaves id 0, name null and select false.
     */
    public ScreenChildrenBean() {
    }

    public ScreenChildrenBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
