package com.velvodex.shop.model;

/**
 * Favourite / history row of the Retrofit lists (declared only; the app reads no member).
 */
public class CollectionBean {
}
