package com.velvodex.shop.model;

/**
 * Slide of the Retrofit slide list (declared only; the app reads no member).
 */
public class Banner {
}
