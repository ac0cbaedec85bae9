/*
 * Holds three string fields that callers can set but not read back, since the class has no
 * getters.
 */
package com.example.pjhshop.model;

/**
 * Body of POST app/shop/correction/submit.
 */
public class JiuCuoBase {
    private String shopId;
    private String types;
    private String content;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
