package com.velvodex.shop.activity.ui.profile.event;

/**
 * 更新用户信息event
 */
public class UpUserInfoEvent {
}
