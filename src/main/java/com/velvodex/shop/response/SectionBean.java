/*
 * Implements SectionProxy through public fields that its getters return as they are; the
 * two-argument constructor sets name and items.
 */
package com.velvodex.shop.response;

import java.util.List;

/**
 * A named group of items in a grouped list.
 */
public class SectionBean<T> implements SectionProxy<T> {
    public String name;
    public List<T> items;
    /**
     * Neither constructor sets it, so it stays null until it is assigned directly.
     */
    public Object tag;

    public SectionBean() {
    }

    public SectionBean(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public String getName() {
        return name;
    }
}
