/*
 * Collects every filter a shop search can set, from city, district and area down to price,
 * transfer fee, tags and width, in public mutable fields, and moves them between Android
 * components as a Parcel. writeToParcel and the private Parcel constructor form one fixed sequence
 * of 45 values. The reader must take them in exactly the writer's order and types, so a field that
 * is added, removed or retyped has to change in both places together. toString renders the full
 * set as JSON through Gson.
 */
package com.velvodex.shop.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvodex.shop.client.gson.GsonFactory;

public class ScreenParameBean implements Parcelable {

    public int cityId;
    public String cityName;
    public int districtId; //租金区县
    public int areaId; //租金商圈
    public int buildingAreaId; //建筑面积
    public double buildingAreaMin;
    public double buildingAreaMax;
    /**
     * Both the monthly-rent group and the transfer-fee group are stored and parceled whatever
     * costType holds, and nothing here clears the group that is not in use.
     */
    public int costType; //费用类型 0月租金 1转让费
    //选定的费用类型为月租金时生效参数
    public boolean isCheckedMonth = true;//选择月租时按月还是按天
    public int monthlyId;//月租金id
    public double priceMin;
    public double priceMax;
    public double unitPriceMin;
    public double unitPriceMax;
    //选定的费用类型为转让费时生效参数
    public int transferId;
    public int transferFeeMin;
    public int transferFeeMax;

    public int newest;
    public int hot;

    public int licenceStatus;
    public int video;
    public int freePeriod;

    public int accePtablePitem; //接受商圈选择内筛选（0否 1是）,
    public int accePtableSitem; //服务餐饮等项目类型范围内筛选（0否 1是）
    public String acceptableScope; //经营范围
    public String accePtableSitemContent;
    public String acceptableScopeAll;
    //设施配套
    public String infrastructure = "";
    public String infrastructureString = "";
    //商铺标签
    public String shoptag = "";
    public String shoptagString = "";

    public String commercialType = "";//底商类型
    public String commercialTypeString = "";
    public String floor = "";
    public String floorName = "";

    //证照类型
    public String zhizhaoType = "";
    public String zhizhaoTypeString = "";
    //是否有短视频
    public String shipinStart = "0";
    //是否有免租期
    public String mianzuqi = "0";

    public int faceWidthItem;
    public double width;

    public int ringRoadItem;
    public int ringRoad;
    public String districtName;
    public String areaName;

    /**
     * Leaves numbers at 0, isCheckedMonth at true and the initialized strings at "" or "0", while
     * cityName, districtName, areaName and the three acceptable-scope strings stay null.
     */
    public ScreenParameBean(){}



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cityId);
        parcel.writeString(cityName);
        parcel.writeInt(districtId);
        // Names are written right after their ids rather than in declaration order, since
        // districtName and areaName are declared last, and the reader mirrors this placement.
        parcel.writeString(districtName);
        parcel.writeInt(areaId);
        parcel.writeString(areaName);
        parcel.writeInt(buildingAreaId);
        parcel.writeDouble(buildingAreaMin);
        parcel.writeDouble(buildingAreaMax);
        parcel.writeInt(costType);
        // isCheckedMonth travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isCheckedMonth ? 1 : 0));
        parcel.writeInt(monthlyId);
        parcel.writeDouble(priceMin);
        parcel.writeDouble(priceMax);
        parcel.writeDouble(unitPriceMin);
        parcel.writeDouble(unitPriceMax);
        parcel.writeInt(transferId);
        parcel.writeInt(transferFeeMin);
        parcel.writeInt(transferFeeMax);
        parcel.writeInt(newest);
        parcel.writeInt(hot);
        parcel.writeInt(licenceStatus);
        parcel.writeInt(video);
        parcel.writeInt(freePeriod);
        parcel.writeInt(accePtablePitem);
        parcel.writeInt(accePtableSitem);
        parcel.writeString(acceptableScope);
        parcel.writeString(accePtableSitemContent);
        parcel.writeString(acceptableScopeAll);
        parcel.writeString(infrastructure);
        parcel.writeString(infrastructureString);
        parcel.writeString(shoptag);
        parcel.writeString(shoptagString);
        parcel.writeString(commercialType);
        parcel.writeString(commercialTypeString);
        parcel.writeString(floor);
        parcel.writeString(floorName);
        parcel.writeString(zhizhaoType);
        parcel.writeString(zhizhaoTypeString);
        parcel.writeString(shipinStart);
        parcel.writeString(mianzuqi);
        parcel.writeInt(faceWidthItem);
        parcel.writeDouble(width);
        parcel.writeInt(ringRoadItem);
        parcel.writeInt(ringRoad);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScreenParameBean> CREATOR = new Creator<ScreenParameBean>() {
        @Override
        public ScreenParameBean createFromParcel(Parcel in) {
            return new ScreenParameBean(in);
        }

        @Override
        public ScreenParameBean[] newArray(int size) {
            return new ScreenParameBean[size];
        }
    };

    /**
     * Field initializers run before this body, so isCheckedMonth briefly becomes true and the
     * strings "" or "0". Every value is then overwritten from the Parcel in write order, and
     * reading one value out of step misaligns all the values read after it.
     */
    private ScreenParameBean(Parcel in) {
        cityId = in.readInt();
        cityName = in.readString();
        districtId = in.readInt();
        districtName = in.readString();
        areaId = in.readInt();
        areaName = in.readString();
        buildingAreaId = in.readInt();
        buildingAreaMin = in.readDouble();
        buildingAreaMax = in.readDouble();
        costType = in.readInt();
        isCheckedMonth = in.readByte() != 0;
        monthlyId = in.readInt();
        priceMin = in.readDouble();
        priceMax = in.readDouble();
        unitPriceMin = in.readDouble();
        unitPriceMax = in.readDouble();
        transferId = in.readInt();
        transferFeeMin = in.readInt();
        transferFeeMax = in.readInt();
        newest = in.readInt();
        hot = in.readInt();
        licenceStatus = in.readInt();
        video = in.readInt();
        freePeriod = in.readInt();
        accePtablePitem = in.readInt();
        accePtableSitem = in.readInt();
        acceptableScope = in.readString();
        accePtableSitemContent = in.readString();
        acceptableScopeAll = in.readString();
        infrastructure = in.readString();
        infrastructureString = in.readString();
        shoptag = in.readString();
        shoptagString = in.readString();
        commercialType = in.readString();
        commercialTypeString = in.readString();
        floor = in.readString();
        floorName = in.readString();
        zhizhaoType = in.readString();
        zhizhaoTypeString = in.readString();
        shipinStart = in.readString();
        mianzuqi = in.readString();
        faceWidthItem = in.readInt();
        width = in.readDouble();
        ringRoadItem = in.readInt();
        ringRoad = in.readInt();

    }



    @Override
    public String toString() {
        // Gson serializes the fields by reflection, so any field added to the class also appears
        // in this output.
        return GsonFactory.getDefault().toJson(this);
    }
}
