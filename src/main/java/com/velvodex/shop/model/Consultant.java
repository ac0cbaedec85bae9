package com.velvodex.shop.model;

/**
 * Retrofit consultant list (declared only; the app reads no member).
 */
public class Consultant {

    public static class ConsultantBean {
    }
}
