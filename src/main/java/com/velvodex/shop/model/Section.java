/*
 * A named group of Field entries, exposed only through two read-only getters.
 */
package com.velvodex.shop.model;

import java.util.List;

public class Section {
    private String name;
    private List<Field> list;

    public String getName() {
        return name;
    }

    public List<Field> getList() {
        return list;
    }
}
