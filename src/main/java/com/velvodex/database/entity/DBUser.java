package com.velvodex.database.entity;

import java.io.Serializable;

/**
 * 本地数据库中的用户(表 user); also the shape of the user/update answer.
 */
public class DBUser implements Serializable {
    public static final String TABLE = "user";

    private long userId;
    private String nickName;
    private String avatarUrl;
    private int gender;
    private int age;
}
