/*
 * Declares Retrofit GET endpoints that load the lookup lists a shop filter needs (cities, business
 * scopes, facilities, property metadata, district tree) and the paged shop lists it queries.
 * Several of these paths are also declared in AreaService with other response types, so one server
 * response is decoded into different models depending on which interface is used.
 */
package com.velvodex.shop.service;

import com.velvodex.shop.activity.ui.rent.bean.RentBean;
import com.velvodex.shop.client.ApiCall;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.PropertySource;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.response.ObjectResponse;
import com.velvodex.shop.screen.bean.FacilitiesBean;
import com.velvodex.shop.screen.bean.MetaBean;
import com.velvodex.shop.screen.bean.ScopeBean;
import com.velvodex.shop.screen.bean.ScreenRegionBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiShopService {

    /**
     * Uses the same path as AreaService.getCityList, but decodes the result as CityBean instead of
     * Area.
     */
    @GET("city/list")
    ApiCall<ListResponse<CityBean>> getCityList();

    @GET("business/scope")
    ApiCall<ListResponse<ScopeBean>> getScopeList();

    @GET("infrastructure/list")
    ApiCall<ListResponse<FacilitiesBean>> getFacilitiesList();

    @GET("property/meta/list")
    ApiCall<ObjectResponse<MetaBean>> getMetaList();

    /**
     * cityId is a primitive int here and is therefore always sent, whereas AreaService passes a
     * nullable Long.
     */
    @GET("district/tree")
    ApiCall<ListResponse<ScreenRegionBean>> getScreenRegion(@Query("cityId") int cityId);

    /**
     * Every numeric filter is primitive, so each goes into the URL even at zero; for example, a
     * priceMax of 0 is sent as priceMax=0.0. Only the String parameters can be left out, by
     * passing null. The filters mirror getFeatured plus unitPriceMin, unitPriceMax and featured.
     */
    @GET("property/list")
    ApiCall<ListResponse<RentBean>> getRentShop(@Query("cityId") int cityId,@Query("districtId") int districtId,@Query("areaId") int areaId,@Query("buildingAreaMin") double buildingAreaMin,@Query("buildingAreaMax") double buildingAreaMax,@Query("priceMin") double priceMin,@Query("priceMax") double priceMax,@Query("unitPriceMin") double unitPriceMin,@Query("unitPriceMax") double unitPriceMax,@Query("transferFeeMin") int transferFeeMin,@Query("transferFeeMax") int transferFeeMax,@Query("newest") int newest,@Query("hot") int hot,@Query("licenceType") int licenceType,@Query("video") int video,@Query("freePeriod") int freePeriod,@Query("acceptableScope") String acceptableScope,@Query("infrastructure") String infrastructure,@Query("commercialType") String commercialType,@Query("floor") String floor,@Query("width") double width,@Query("ringRoad") int ringRoad,@Query("featured") int featured,@Query("type") int type,@Query("keyword") String keyword,@Query("page") int page,@Query("size") int size);

    /**
     * Lacks the unit-price range and the featured flag of getRentShop, and keeps the remaining
     * parameters with the same names and order.
     */
    @GET("featured/list")
    ApiCall<ListResponse<RentBean>> getFeatured(@Query("cityId") int cityId,@Query("districtId") int districtId,@Query("areaId") int areaId,@Query("buildingAreaMin") double buildingAreaMin,@Query("buildingAreaMax") double buildingAreaMax,@Query("priceMin") double priceMin,@Query("priceMax") double priceMax,@Query("transferFeeMin") int transferFeeMin,@Query("transferFeeMax") int transferFeeMax,@Query("newest") int newest,@Query("hot") int hot,@Query("licenceType") int licenceType,@Query("video") int video,@Query("freePeriod") int freePeriod,@Query("acceptableScope") String acceptableScope,@Query("infrastructure") String infrastructure,@Query("commercialType") String commercialType,@Query("floor") String floor,@Query("width") double width,@Query("ringRoad") int ringRoad,@Query("type") int type,@Query("keyword") String keyword,@Query("page") int page,@Query("size") int size);

    @GET("source/save")
    ApiCall<ObjectResponse<PropertySource>> savePropertySource();

}
