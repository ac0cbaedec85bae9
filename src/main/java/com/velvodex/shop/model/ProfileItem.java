/*
 * Defines a Parcelable pair of display name and icon value, so items can be passed through Android
 * parcels.
 */
package com.velvodex.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileItem implements Parcelable {

    public String itemName;
    public int itemIcon;

    public ProfileItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor must read them back in the
        // same order.
        dest.writeString(this.itemName);
        dest.writeInt(this.itemIcon);
    }

    /**
     * Leaves itemName null and itemIcon 0.
     */
    public ProfileItem() {
    }

    protected ProfileItem(Parcel in) {
        this.itemName = in.readString();
        this.itemIcon = in.readInt();
    }

    public static final Creator<ProfileItem> CREATOR = new Creator<ProfileItem>() {
        @Override
        public ProfileItem createFromParcel(Parcel source) {
            return new ProfileItem(source);
        }

        @Override
        public ProfileItem[] newArray(int size) {
            return new ProfileItem[size];
        }
    };
}
