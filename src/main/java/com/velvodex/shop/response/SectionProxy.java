/*
 * Exposes a named, tagged section holding a typed list of items.
 */
package com.velvodex.shop.response;

import java.util.List;

public interface SectionProxy<T> {

    public List<T> getItems();

    public Object getTag();

    public String getName();
}
