/*
 * Tree node for the business-scope and shop-type pickers: a parent holds its children in a list of
 * the same type, and the picker flips selected in place.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * One entry of the two-level business-scope / shop-type pickers.
 */
public class BusinessScope {
    private long id;
    private String name;
    /**
     * Has no getter, so the parent link is only written; it can be read back only through the
     * parent's children list.
     */
    private long parentId;
    private List<BusinessScope> children;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public List<BusinessScope> getChildren() {
        return children;
    }

    public void setChildren(List<BusinessScope> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
