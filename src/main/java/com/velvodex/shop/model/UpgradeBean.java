package com.velvodex.shop.model;

/**
 * Answer of the Retrofit app/version call (declared only; the app reads no member).
 */
public class UpgradeBean {
}
