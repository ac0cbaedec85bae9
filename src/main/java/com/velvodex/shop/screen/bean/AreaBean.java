/*
 * Holds one selectable area range (id, min, max) and a selection flag, and flattens them into an
 * Android Parcel. writeToParcel and the private Parcel constructor must handle the same fields in
 * the same order.
 */
package com.velvodex.shop.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {
    public int id;
    public int areaMin;
    public int areaMax;
    public boolean isSelect;

    public AreaBean(){}



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(areaMin);
        parcel.writeInt(areaMax);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (isSelect ?1:0));

    }
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    private AreaBean(Parcel in) {
        id = in.readInt();
        areaMin = in.readInt();
        areaMax = in.readInt();
        isSelect = in.readByte() != 0;
    }

}
