/*
 * Declares Retrofit endpoints for agency documents, shop and licence requirements, unread counts,
 * corrections, property source submission, app version checks and paged partner and agent lists.
 * Form-encoded POSTs send each @Field as a form entry, and GETs put their @Query values in the
 * URL. Boxed parameters (Long, Double, Integer, String) may be null, and Retrofit then leaves that
 * entry out, while primitive int parameters are always sent.
 */
package com.velvodex.shop.service;

import com.velvodex.shop.client.ApiCall;
import com.velvodex.shop.model.Agent;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.model.PropertySource;
import com.velvodex.shop.model.UpgradeBean;
import com.velvodex.shop.response.ApiResponse;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.response.ObjectResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口类
 */
public interface ApiService {



    /**
     * Each document travels as a string form field, so this call uploads no file bytes itself.
     */
    @FormUrlEncoded
    @POST("save/certificateOfPower")
    ApiCall<ObjectResponse<ApiResponse>> saveAgencyAgreement(@Field("propertyId") Long propertyId, @Field("letterOfAttorney") String letterOfAttorney, @Field("idCard") String idCard, @Field("idCardReverse") String idCardReverse, @Field("businessLicense") String businessLicense, @Field("propertyOwnership") String propertyOwnership);

    /**
     * districtId and areaId are boxed and can be omitted, but type, requirementType and
     * acceptTransferFee are ints and are always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("shop/requirement")
    ApiCall<ObjectResponse<ApiResponse>> postShopRequirement(@Field("userMobile") String userMobile, @Field("districtId") Long districtId, @Field("districtName") String districtName, @Field("areaId") Long areaId, @Field("areaName") String areaName, @Field("type") int type, @Field("businessScope") String businessScope, @Field("buildingArea") String buildingArea, @Field("priceBudget") String priceBudget, @Field("requirementType") int requirementType, @Field("acceptTransferFee") int acceptTransferFee);

    @FormUrlEncoded
    @POST("license/requirement")
    ApiCall<ObjectResponse<ApiResponse>> postLicenseRequirement(@Field("districtName") String districtName, @Field("areaName") String areaName, @Field("requirement") String requirement, @Field("mobile") String mobile, @Field("contactName") String contactName);

    @GET("unread/count")
    ApiCall<ObjectResponse<Integer>> getMsgCount();

    @FormUrlEncoded
    @POST("save/errorCorrection")
    ApiCall<ObjectResponse<ApiResponse>> propertyCorrect(@Field("propertyId") Long propertyId, @Field("content") String correctContent);

    /**
     * Coordinates, ids, area, rent price and type are boxed, so any left null is dropped from the
     * form, and freePeriod and transferFee are sent as strings rather than numbers.
     */
    @FormUrlEncoded
    @POST("source/save")
    ApiCall<ObjectResponse<PropertySource>> savePropertySource(@Field("contact") String contact, @Field("shopName") String shopName, @Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("cityId") Long cityId, @Field("cityName") String cityName, @Field("districtId") Long districtId, @Field("districtName") String districtName, @Field("areaId") Long areaId, @Field("areaName") String areaName, @Field("location") String location, @Field("buildingArea") Double buildingArea, @Field("freePeriod") String freePeriod, @Field("rentPrice") Double rentPrice, @Field("imageFront") String imageFront, @Field("imageLeft") String imageLeft, @Field("imageRight") String imageRight, @Field("imageContact") String imageContact, @Field("imageLicense") String imageLicense, @Field("images") String images, @Field("remark") String remark, @Field("transferFee") String transferFee, @Field("type") Integer type);

    @GET("app/version")
    ApiCall<ObjectResponse<UpgradeBean>> getAppVersion(@Query("platform") String platform);

    /**
     * page and size are primitive and always go in the URL, and unlike the partner/list call in
     * AreaService no cityId is passed.
     */
    @GET("partner/list")
    ApiCall<ListResponse<Partner>> getPartnerList(@Query("page") int page,@Query("size") int size);

    /**
     * Follows the same paging shape as getPartnerList, while AreaService reaches agent/list with
     * boxed Long paging and a cityId.
     */
    @GET("agent/list")
    ApiCall<ListResponse<Agent>> getAgentList(@Query("page") int page,@Query("size") int size);
}
