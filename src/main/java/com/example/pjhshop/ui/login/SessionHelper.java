/*
 * Reads and clears the login session kept by SharedPrefrenceUtils under four keys:
 * "userLoginStart", "userid", "token" and "userData".
 */
package com.example.pjhshop.ui.login;

import android.content.Context;

import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;

public class SessionHelper {

    public static boolean isLoggedIn(Context context) {
    boolean userLoginStart = SharedPrefrenceUtils.getBoolean(context, "userLoginStart", false);
    return userLoginStart;
    }

    public static int getLoginUserId(Context context) {
        String userId = SharedPrefrenceUtils.getString(context, "userid");
        // Integer.parseInt throws NumberFormatException if the stored id is not a decimal integer,
        // so call this only after a login has saved it.
        return Integer.parseInt(userId);
    }
    public static String getUserToken(Context context) {
        return SharedPrefrenceUtils.getString(context, "token");
    }

    /**
     * Returns null when the login flag is false, without reading "userData" at all.
     */
    public static UserBase getLoginUser(Context context) {
        if (isLoggedIn(context)) {
            UserBase user= (UserBase) SharedPrefrenceUtils.getObject(context, "userData");
            return user;
        }
        return null;
    }


    /**
     * Clears exactly the four keys that the getters above read.
     */
    public static void cleanSession(Context context) {
        SharedPrefrenceUtils.clear(context, "userLoginStart");
        SharedPrefrenceUtils.clear(context, "userid");
        SharedPrefrenceUtils.clear(context, "token");
        SharedPrefrenceUtils.clear(context, "userData");
    }


}
