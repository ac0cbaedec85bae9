/*
 * A selectable option with a string id that is shown by its name. After construction, only the
 * select flag can change, through setSelect.
 */
package com.velvodex.shop.screen.bean;

public class FacilitiesBean {
    private String id;
    private String name;
    private boolean select;

    /**
     * Leaves id and name null and select false.
     */
    public FacilitiesBean() {
    }

    public FacilitiesBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getId() {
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
