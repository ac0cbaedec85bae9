/*
 * A node of a recursive tree: each Area can hold child areas of the same type, and pickers mark a
 * choice on the node itself through selected.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * District or street in the area pickers.
 */
public class Area {
    private Long id;
    private String name;
    private List<Area> children;
    private boolean selected;

    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive, so the boxed id can't be set back to null through this setter; getId
     * returns null until the id is first set.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Area> getChildren() {
        return children;
    }

    public void setChildren(List<Area> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
