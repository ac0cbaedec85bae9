package com.example.pjhshop.model;

//用户信息更新的事件
public class UpUserInfoEvent {
}
