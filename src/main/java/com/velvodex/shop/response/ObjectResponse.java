/*
 * An ApiResponse carrying a single data object of type T, null until it is set.
 */
package com.velvodex.shop.response;

public class ObjectResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
