/*
 * Declares Retrofit GET endpoints for area data and home-page content: city and district lookups,
 * banners, recommendations, paged featured shops, consultants and partners, map markers, shop
 * details and a favorite save. Most ids and paging values are boxed Long, so a null argument drops
 * that query parameter instead of sending a value.
 */
package com.velvodex.shop.service;

import com.velvodex.shop.client.ApiCall;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.Banner;
import com.velvodex.shop.model.BusinessScope;
import com.velvodex.shop.model.Consultant;
import com.velvodex.shop.model.MapMarker;
import com.velvodex.shop.model.Partners;
import com.velvodex.shop.model.ShopBean;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.response.ObjectResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 区域相关接口类
 */
public interface AreaService {
    //城市列表
    @GET("city/list")
    ApiCall<ListResponse<Area>> getCityList();

    //业务范围
    @GET("business/scope")
    ApiCall<ListResponse<BusinessScope>> getBusinessScopeList();

    // 区域树
    @GET("district/tree")
    ApiCall<ListResponse<Area>> getDistrictTree(@Query("cityId") Long cityId);

    //首页轮播图列表
    @GET("slide/list")
    ApiCall<ListResponse<Banner>> getBannerList(@Query("cityId") Long cityId);
    //猜你喜欢列表
    @GET("recommend/list")
    ApiCall<ListResponse<ShopBean>> getGuessLikeList(@Query("cityId") Long cityId);
    //精选优铺列表
    @GET("featured/list")
    ApiCall<ListResponse<ShopBean>> getFeaturedShopList(@Query("page") Long page, @Query("size") Long size, @Query("cityId") Long cityId);

    // 顾问列表
    @GET("agent/list")
    ApiCall<ListResponse<Consultant.ConsultantBean>> getConsultantList(@Query("page") Long page, @Query("size") Long size, @Query("cityId") Long cityId);

    @GET("partner/list")
    ApiCall<ListResponse<Partners.PartnersBean>> getPartnersList(@Query("page") Long page, @Query("size") Long size, @Query("cityId") Long cityId);

    /**
     * cityId is a String here, not a Long as in the other city-scoped calls.
     */
    @GET("map/summary")
    ApiCall<ListResponse<MapMarker>> getMapMarkerList(@Query("cityId") String cityId);

    /**
     * The four primitive doubles bound the queried region and are always sent, and
     * getMapMarkerListSearch hits the same path with keyword and type added.
     */
    @GET("map/property")
    ApiCall<ListResponse<ShopBean>> getMapMarkerListZoom(@Query("left") double left, @Query("bottom") double bottom, @Query("right") double right, @Query("top") double top);

    @GET("map/property")
    ApiCall<ListResponse<ShopBean>> getMapMarkerListSearch(@Query("left") double left, @Query("bottom") double bottom, @Query("right") double right, @Query("top") double top, @Query("keyword") String keyword, @Query("type") int type);

    @GET("property/detail")
    ApiCall<ObjectResponse<ShopBean>> getShopDeatil(@Query("propertyId") Long propertyId);

    /**
     * Uses GET rather than POST and a raw ObjectResponse, so its payload is not typed.
     */
    @GET("favorite/save")
    ApiCall<ObjectResponse> getFavoriteSave(@Query("propertyId") String propertyId);
}
