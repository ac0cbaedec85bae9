/*
 * Wraps one face-width label so it can serve as a picker option, and getPickerViewText hands the
 * stored string to the picker unchanged.
 */
package com.velvodex.shop.screen.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velvodex.shop.client.gson.GsonFactory;

public class FaceWidthType implements IPickerViewData {
    private String faceWidthType;

    public FaceWidthType(String faceWidthType) {
        this.faceWidthType = faceWidthType;
    }

    public String getFaceWidthType() {
        return faceWidthType;
    }

    public void setFaceWidthType(String faceWidthType) {
        this.faceWidthType = faceWidthType;
    }

    @Override
    public String getPickerViewText() {
        return getFaceWidthType();
    }

    @Override
    public String toString() {
        // Renders the whole object as JSON through Gson rather than returning the bare label.
        return GsonFactory.getDefault().toJson(this);
    }
}
