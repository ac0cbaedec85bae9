/*
 * Defines string constants naming stored values: client id, service phone, token, user id and
 * login state.
 */
package com.velvodex.shop.preferences;

public class PreferencesConstant {

    public static final String EXTRA_CLIENTID="clientid";

    public static final String EXTRA_SERVICEPHONE="servicePhone";

    public static final String KEY_TOKEN = "token";

    public static final String EXTRA_USER_ID = "userId";

    public static final String EXTRA_USER_LOGIN = "userLogin";

}
