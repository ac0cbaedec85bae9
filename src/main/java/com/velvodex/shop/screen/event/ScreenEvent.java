/*
 * Pairs a filter set with a flag for whether a loading indicator should show, and the constructor
 * stores the given bean reference, not a copy.
 */
package com.velvodex.shop.screen.event;

import com.velvodex.shop.screen.bean.ScreenParameBean;

public class ScreenEvent {
    public ScreenParameBean screenParameBean;
    public boolean isShowLoding;

    public ScreenEvent(ScreenParameBean screenParameBean,
            boolean isShowLoding) {
        this.screenParameBean = screenParameBean;
        this.isShowLoding = isShowLoding;
    }
}
