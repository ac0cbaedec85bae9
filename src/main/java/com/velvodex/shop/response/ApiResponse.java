package com.velvodex.shop.response;

/**
 * Body of a Retrofit call: {code, message}; 200 is success.
 */
public class ApiResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
