package com.velvodex.shop.model;

/**
 * Agent row of the Retrofit agent list (declared only; the app reads no member).
 */
public class Agent {
}
