package com.example.pjhshop.base;

import com.velvodex.shop.client.Constant;

/**
 * The old tree's addresses: the same base as the app's.
 */
public class AppConstant {
    public static final String BASE_URL = Constant.BASE_URL;
    public static final String BASE_URLMAP = Constant.BASE_URLMAP;
    public static String CONTACT_ADD = Constant.CONTACT_ADD;
    public static String CONTACT_ADD_meg = Constant.CONTACT_ADD_meg;
}
