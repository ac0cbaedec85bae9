/*
 * Holds a single Featured value, one of three filter choices, each declared with a numeric code
 * and a label.
 */
package com.velvodex.shop.activity.ui.home;

public class FeaturedEvent {


    public enum Featured{
        Featured_Type_Documents_Complete(1,"证件齐全"),
        Featured_Type_Rent_Free_Period(2,"免租期"),
        Featured_Type_Has_Video(3,"有视频");

        private Featured(int code, String keyWord) {

        }
    }

    public Featured featured;

    public FeaturedEvent(Featured featured){

        this.featured = featured;
    }
}
