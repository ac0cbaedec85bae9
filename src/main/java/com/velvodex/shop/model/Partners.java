package com.velvodex.shop.model;

/**
 * Retrofit partner list (declared only; the app reads no member).
 */
public class Partners {

    public static class PartnersBean {
    }
}
