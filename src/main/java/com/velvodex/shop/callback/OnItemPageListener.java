/*
 * Generic callback that hands a single value of type T to its implementer.
 */
package com.velvodex.shop.callback;

public interface OnItemPageListener<T> {

    public void setOnItemPageListener(T data);
}
