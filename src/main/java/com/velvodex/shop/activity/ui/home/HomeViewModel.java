/*
 * Loads the home screen's data and publishes each part on its own LiveData, which the screen reads
 * through the getters. The parts are cities, banners, featured shops, partners, consultants and
 * guess-like shops. initData starts six independent GET requests one after another, and each
 * callback fills only its own LiveData, so the results can arrive in any order. Every request
 * sends the stored "token" preference as the Authorization header. A code of 200 publishes data;
 * 401 clears the session only for the city and featured-shop requests. Other outcomes show a Toast
 * or are just logged, depending on the request.
 */
package com.velvodex.shop.activity.ui.home;

import com.velvodex.shop.client.Constant;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.BannerListBase;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.City2;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.model.ShopBean;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.service.AreaService;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends ViewModel {

    private final AreaService areaService;
    private final MutableLiveData<List<Area>> mAreaList;
    private final MutableLiveData<List<BannerListBase.DataDTO>> mBannerList;
    private final MutableLiveData<List<ShopListBase.RowsBean>> mShopList;
    private final MutableLiveData<List<Partner.RowsBean>> mPartnersList;
    private final MutableLiveData<List<ShopBean>> mFeaturesList;
    private final MutableLiveData<List<GuwenListBase.RowsDTO>> mConsultantList;
    private final MutableLiveData<List<ShopListBase.RowsBean>> mGuessLikeList;

    /**
     * Each LiveData starts with no value, so observers receive nothing until the first successful
     * response for their list.
     */
    public HomeViewModel() {
        areaService = ApiClient.createService(AreaService.class);
        mAreaList = new MutableLiveData<>();
        mBannerList = new MutableLiveData<>();
        mShopList = new MutableLiveData<>();
        mPartnersList = new MutableLiveData<>();
        mFeaturesList = new MutableLiveData<>();
        mConsultantList = new MutableLiveData<>();
        mGuessLikeList = new MutableLiveData<>();
    }

    /**
     * cityState is passed as the "city" query parameter to the two shop-list requests only.
     * Calling this again re-fetches everything and replaces each list when its new response
     * succeeds.
     */
    public void initData(Context context, String cityState) {
        getCityListFromService(context);
        getBannerListFromService(context);
        getFeaturedListFromService(context, cityState);
        getPartnersListFromService(context);
        getConsultantListFromService(context);
        getGuessLikeListFromService(context, cityState);
    }

    //拿城市列表
    public void getCityListFromService(Context context){
        // The token is read from shared preferences on each call, so a refreshed token is used by
        // the next request.
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPrefrenceUtils.getString(context,"token"));
        OkHttp.get(Constant.BASE_URL + "system/areas/tree", headMap, null, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                City2 cityFromService = new Gson().fromJson(response, City2.class);
                // On code 200, each city entry becomes an Area that holds only its areasId,
                // widened to long, and its name. An empty data list publishes an empty list.
                if(cityFromService.getCode()==200){
                    List<Area> list=new ArrayList<>();
                    for (int i = 0; i < cityFromService.getData().size(); i++) {
                        Area area=new Area();
                        area.setId((long) cityFromService.getData().get(i).getAreasId());
                        area.setName(cityFromService.getData().get(i).getName());
                        list.add(area);
                    }
                    mAreaList.setValue(list);
                }else if(cityFromService.getCode()==401){
                    // On 401 the session is cleared through the application instance rather than
                    // the context that was passed in.
                    SessionHelper.cleanSession(App.getInstance());
                }else{
                    // Any other code shows the server's message and leaves mAreaList unchanged.
                    Toast.makeText(context,cityFromService.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                Logger.d("loginDataError" + errorMsg);
                Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    //顾问列表
    private void getConsultantListFromService(Context context) {
        // Requests only the first page of ten consultants.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",10);

        Map<String, Object> headMap = new HashMap<>();
        String string = SharedPrefrenceUtils.getString(context, "token");
        headMap.put("Authorization", string);
        OkHttp.get(Constant.BASE_URL + "app/broker/list", headMap, params, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                GuwenListBase guwenListBase = new Gson().fromJson(response, GuwenListBase.class);
                if(guwenListBase.getCode()==200){
                    List<GuwenListBase.RowsDTO> rows = guwenListBase.getRows();
                // The first consultant is marked selected before publishing, so the screen starts
                // with one entry chosen. An empty list is published with nothing selected.
                if(rows.size()>0){
                    rows.get(0).setSelected(true);
                }
                    mConsultantList.setValue(rows);
                }else{
                    Logger.d("loginDataError" + guwenListBase.getMsg());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(context,errorMsg,Toast.LENGTH_LONG).show();
            }
        });
    }

    //推荐伙伴
    private void getPartnersListFromService(Context context) {
        // Requests only the first page of twenty partners.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",20);
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPrefrenceUtils.getString(context,"token"));
        OkHttp.get(Constant.BASE_URL + "app/site/selection/list", headMap, params, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                Partner partner = new Gson().fromJson(response, Partner.class);
                // Non-200 responses are ignored here, with no log and no Toast.
                if(partner.getCode()==200){
                    List<Partner.RowsBean> rows = partner.getRows();
                    mPartnersList.setValue(rows);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(context,errorMsg,Toast.LENGTH_LONG).show();
            }
        });
    }

    //精选好店
    private void getFeaturedListFromService(Context context, String cityState) {
        // An empty value means no matching tag was found, and the request is then sent without a
        // recommendTags filter.
        String value="";
        // Looks through the cached tag dictionary for the entry labelled "精选" and takes its
        // dictValue. The loop does not stop at the first match, so if the label appears twice the
        // last match wins. For example, entries ("精选","3") and ("精选","5") give value "5".
        CaijiStart shop_recommend_tag = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        if(shop_recommend_tag!=null){
            for (int i = 0; i < shop_recommend_tag.getData().size(); i++) {
                if(shop_recommend_tag.getData().get(i).getDictLabel().equals("精选")){
                    value=shop_recommend_tag.getData().get(i).getDictValue();
                }
            }
        }
        ScreenParameBean screenParameBean=new ScreenParameBean();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",20);
        // cityState goes in as passed; a null here becomes a null map value, handled however
        // OkHttp.get treats it.
        params.put("city",cityState);
        System.out.println("获取区域"+cityState);
        if(!value.equals("")){
            params.put("recommendTags",value);
        }


        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPrefrenceUtils.getString(context,"token"));
        // This is the same endpoint as the guess-like request. The two differ only in the
        // recommendTags value and in which LiveData receives the rows.
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/list", headMap, params, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据"+response);
                ShopListBase shopListBase = new Gson().fromJson(response, ShopListBase.class);
                if(shopListBase.getCode()==200){
                    List<ShopListBase.RowsBean> rows = shopListBase.getRows();
                    // Each row is logged before publishing.
                    for (ShopListBase.RowsBean rowsBean:rows) {
                        Log.d("mAreaList",rowsBean.toString());
                    }
                    mShopList.setValue(rows);
                }else if(shopListBase.getCode()==401){
                    SessionHelper.cleanSession(App.getInstance());
                }else{
                    Toast.makeText(context,shopListBase.getMsg(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Logger.d("loginDataError" + errorMsg);
                Toast.makeText(context,errorMsg,Toast.LENGTH_LONG).show();
            }
        });
    }

    //猜你喜欢
    private void getGuessLikeListFromService(Context context, String cityState) {
        // Same dictionary lookup as the featured list, but for the label "推荐". The last matching
        // entry wins here too.
        String value="";
        CaijiStart shop_recommend_tag = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        if(shop_recommend_tag!=null){
            for (int i = 0; i < shop_recommend_tag.getData().size(); i++) {
                if(shop_recommend_tag.getData().get(i).getDictLabel().equals("推荐")){
                    value=shop_recommend_tag.getData().get(i).getDictValue();
                }
            }
        }
        ScreenParameBean screenParameBean=new ScreenParameBean();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",20);
        params.put("city",cityState);
        if(!value.equals("")){
            params.put("recommendTags",value);
        }

        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPrefrenceUtils.getString(context,"token"));
        // Results go to mGuessLikeList. Unlike the featured list, a 401 here is only logged and
        // does not clear the session.
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/list", headMap, params, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                ShopListBase shopListBase = new Gson().fromJson(response, ShopListBase.class);
                if(shopListBase.getCode()==200){
                    List<ShopListBase.RowsBean> rows = shopListBase.getRows();
                    mGuessLikeList.setValue(rows);
                }else{
                    Logger.d("loginDataError" + shopListBase.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Logger.d("loginDataError" + errorMsg);
            }
        });
    }

    //拿轮播列表
    private void getBannerListFromService(Context context) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", SharedPrefrenceUtils.getString(context,"token"));
        OkHttp.get(Constant.BASE_URL + "app/banner/list", headMap, null, new OkCallback(context) {
            @Override
            public void onResponse(String response) {
                BannerListBase bannerListBase = new Gson().fromJson(response, BannerListBase.class);
                if(bannerListBase.getCode()==200){
                    List<BannerListBase.DataDTO> data = bannerListBase.getData();
                    // A null data field leaves the previous banner list in place, and a non-200
                    // code is ignored entirely.
                    if(data!=null){
                        mBannerList.setValue(data);
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                Logger.d("loginDataError" + errorMsg);
            }
        });
    }

    /**
     * The getters return the mutable holders typed as LiveData, so callers can observe the values
     * but cannot set them.
     */
    public LiveData<List<Area>> getAreaList() {
        return mAreaList;
    }

    public LiveData<List<BannerListBase.DataDTO>> getBannerList() {
        return mBannerList;
    }

    public LiveData<List<ShopListBase.RowsBean>> getWellSelectedShopList() {
        return mShopList;
    }

    public LiveData<List<Partner.RowsBean>> getPartnersList() {
        return mPartnersList;
    }

    public LiveData<List<GuwenListBase.RowsDTO>> getConsultantList() {
        return mConsultantList;
    }

    /**
     * Returns the guess-like list, which comes from the same shop endpoint as
     * getWellSelectedShopList but with the "推荐" tag.
     */
    public LiveData<List<ShopListBase.RowsBean>> geGuessLikeList() {
        return mGuessLikeList;
    }

}
