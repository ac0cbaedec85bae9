package com.example.pjhshop.model;

/**
 * A city name with its pinyin, for the sorted city list.
 */
public class TestSortItem {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
