/*
 * Marker event with no data, posted to signal that a login succeeded.
 */
package com.velvodex.shop.activity.ui.login.event;

/**
 * 登录成功event
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent() {
    }

}
