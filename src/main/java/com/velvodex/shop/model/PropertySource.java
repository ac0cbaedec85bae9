package com.velvodex.shop.model;

/**
 * Answer of the Retrofit source/save call (declared only; the app reads no member).
 */
public class PropertySource {
}
