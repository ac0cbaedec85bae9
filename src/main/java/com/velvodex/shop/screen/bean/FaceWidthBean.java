/*
 * A width option whose name is the text the picker shows and whose faceWidth is the number behind
 * it; neither field has a setter.
 */
package com.velvodex.shop.screen.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Shop front width option (asset FaceWidth.json).
 */
public class FaceWidthBean implements IPickerViewData {
    private String name;
    private double faceWidth;

    public double getfaceWidth() {
        return faceWidth;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
