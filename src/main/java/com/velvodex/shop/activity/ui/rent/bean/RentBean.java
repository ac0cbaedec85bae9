package com.velvodex.shop.activity.ui.rent.bean;

/**
 * Row of the Retrofit property/featured lists (declared only; the app reads no member).
 */
public class RentBean {
}
