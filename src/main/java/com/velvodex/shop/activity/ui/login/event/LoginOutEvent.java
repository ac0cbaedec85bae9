/*
 * Marker event with no data, posted to signal that the user logged out.
 */
package com.velvodex.shop.activity.ui.login.event;

/**
 * 退出登录event
 */
public class LoginOutEvent {

    public LoginOutEvent() {
    }

}
