package com.velvodex.shop.activity.ui.login;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.velvodex.database.dbhelper.DBOperator;
import com.velvodex.shop.activity.ui.login.event.LoginOutEvent;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态管理
 */
public class SessionHelper {
    /**
     * 判断是否是登录状态
     *
     * @param context 上下文
     * @return 如果为true 登录状态 反之为false
     */
    public static boolean isLoggedIn(Context context) {
        // Login state comes from the "userLoginStart" flag, not from whether a token exists.
        return SharedPrefrenceUtils.getBoolean(context, "userLoginStart", false);
    }
    
    /**
     * 获取当前登录用户的userId
     *
     * @param context 上下文
     * @return 当前登录用户的userId
     */
    public static int getLoginUserId(Context context) {
        // parseInt throws if the stored value is null, empty or not a decimal integer. Call this
        // only while logged in.
        return Integer.parseInt(SharedPrefrenceUtils.getString(context, "userid"));
    }
    
    /**
     * 获取当前登录用户的token
     *
     * @param context 上下文
     * @return 当前登录用户的token
     */
    public static String getUserToken(Context context) {
        return SharedPrefrenceUtils.getString(context, "token");
    }
    
    
    /**
     * 获取当前登录用户的user base信息
     * 当前未登录时 返回null
     *
     * @param context 上下文
     * @return 当前登录用户的user base信息 或 null(未登录)
     */
    public static UserBase getLoginUser(Context context) {
        if (isLoggedIn(context)) {
            // The cached user object is read only while the login flag is set.
            return (UserBase) SharedPrefrenceUtils.getObject(context, "userData");
        } else {
            return null;
        }
    }
    
    /**
     * 退出登录时 清除session
     * 1、环信用户退出
     * 2、清除本地用户相关信息
     * 3、通知各界面处理UI
     *
     * @param context 上下文
     */
    public static void cleanSession(Context context) {
        // Session data lives in two stores under different key names ("userid" here, "userId"
        // below). Both sets must be removed.
        SharedPrefrenceUtils.clear(context, "userLoginStart");
        SharedPrefrenceUtils.clear(context, "userid");
        SharedPrefrenceUtils.clear(context, "token");
        SharedPrefrenceUtils.clear(context, "userData");
        // 环信用户退出
        EMClient.getInstance().logout(true);
        AppPreferences.remove(context, "userId");
        AppPreferences.remove(context, "userLogin");
        AppPreferences.remove(context, "token");
        // 通知各界面处理UI
        EventBus.getDefault().post(new LoginOutEvent());
        // 清除本地数据库
        DBOperator.getInstance(context).deleteAllData(context);
        // Released only after deleteAllData, which itself goes through getInstance.
        DBOperator.release();
        
    }
}
