/*
 * An ApiResponse whose data is a list of T, which starts as an empty list rather than null.
 */
package com.velvodex.shop.response;

import java.util.ArrayList;
import java.util.List;

public class ListResponse<T> extends ApiResponse {
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }
}
