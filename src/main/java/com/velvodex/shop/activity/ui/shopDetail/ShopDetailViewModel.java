/*
 * Holds the shop detail screen's server data as LiveData: the detail record, the recommended list,
 * and the results of adding the shop to favorites and removing it. Each request method builds an
 * Authorization header from the stored token, sends one OkHttp request and parses the body with
 * Gson. On code 200 it sets the matching LiveData; otherwise it shows a toast or writes a log.
 * initData starts the detail and recommendation requests together, and their replies may arrive in
 * either order because each writes to its own LiveData. Screens observe the values through the
 * getters at the end.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import com.velvodex.shop.client.Constant;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.CollectionBase;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.model.ShopXqBase;
import com.velvodex.shop.service.AreaService;
import com.velvodex.shop.util.LogUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailViewModel extends ViewModel {
    /**
     * The latest shop detail record. It can be set to null on a failed request, so observers must
     * handle null.
     */
    private final MutableLiveData<ShopXqBase.DataBean> mutableLiveData = new MutableLiveData<>();
    /**
     * Result of the most recent add-to-favorites request.
     */
    private final MutableLiveData<CollectionBase> mutableLiveDataString = new MutableLiveData<>();
    /**
     * Result of the most recent remove-from-favorites request, kept apart so that observers can
     * tell an add from a remove.
     */
    private final MutableLiveData<CollectionBase> mutableLiveDataStringDelete = new MutableLiveData<>();
    private final AreaService areaService = ApiClient.createService(AreaService.class);
    private final MutableLiveData<List<ShopListBase.RowsBean>> mGuessLikeList = new MutableLiveData<>();

    /**
     * Fires two independent requests. Neither waits for the other, and a failure in one does not
     * stop the other.
     */
    public void initData(Context context, long shopId) {
        getShopDetailFromService(context, shopId);
        getGuessLikeListFromService(context, shopId);
    }

    public void getShopDetailFromService(Context context, long shopId) {
        Map<String, Object> heads = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        heads.put("Authorization", token);
        System.out.println("获取token");
        // The shop id is part of the path, and no query parameters are sent.
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/"+shopId, heads, null, new OkCallback(context) {

            @Override
            public void onResponse(String responseBody) {
                System.out.println("获取房源详情失败" + responseBody);
                Gson gson = new Gson();
                ShopXqBase shopXqBase = gson.fromJson(responseBody, ShopXqBase.class);
                // Logs the album data only when both the data object and its album are present.
                if (shopXqBase.getData() != null && shopXqBase.getData().getAlbumOpener() != null) {
                    System.out.println("获取数据" + shopXqBase.getData().getAlbumOpener().toString());
                }
                // A non-200 code shows a toast and leaves the previous value in place.
                if (shopXqBase.getCode() == 200) {
                    LogUtils.e("shopBean",new Gson().toJson(shopXqBase));
                    ShopXqBase.DataBean data = shopXqBase.getData();
                    // LiveData.setValue must be called on the main thread, so this callback has to
                    // run there.
                    mutableLiveData.setValue(data);
                } else {
                    Toast.makeText(context, "获取房源详情失败" + shopXqBase.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(context, "房源不存在", Toast.LENGTH_LONG).show();
                // A transport failure posts null, so observers see an explicit empty result. This
                // differs from the non-200 branch, which posts nothing.
                mutableLiveData.setValue(null);
            }
        });
    }

    private void getGuessLikeListFromService(Context context, long shopId) {
        //多种不同的参数
        Map<String, Object> params = new HashMap<>();
        // Unlike the detail request, the shop id travels as a query parameter built from this map.
        params.put("shopId", shopId);

        Map<String, Object> heads = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        heads.put("Authorization", token);
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/recommendTenList", heads, params, new OkCallback(context) {

            @Override
            public void onResponse(String responseBody) {
                Gson gson = new Gson();
                System.out.println("获取推荐数据" + responseBody);
                ShopListBase shopListBase = gson.fromJson(responseBody, ShopListBase.class);
                if (shopListBase.getCode() == 200) {
                    List<ShopListBase.RowsBean> rows = shopListBase.getRows();
                    // Rows may be null when the body has no rows field, because Gson leaves
                    // missing fields at their default value.
                    mGuessLikeList.setValue(rows);
                } else {
                    // Errors here are only logged, so the recommended list keeps its last value
                    // and the user sees nothing.
                    Logger.d("loginDataError" + shopListBase.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("loginDataError" + error);
            }
        });
    }

    public void getFavoriteSaveFromService(Context context, long shopId) {
        Map<String, Object> heads = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        heads.put("Authorization", token);
        // A PUT with an empty JSON body; the shop id is carried only in the query string.
        OkHttp.putJson(Constant.BASE_URL + "app/favorites/shop?shopId=" + shopId, "", heads, new OkCallback(context) {

            @Override
            public void onResponse(String responseBody) {
                Gson gson = new Gson();
                CollectionBase collectionBase = gson.fromJson(responseBody, CollectionBase.class);
                if (collectionBase.getCode() == 200) {
                    int code = collectionBase.getCode();
                    mutableLiveDataString.setValue(collectionBase);
                } else {
                    // A non-200 reply shows the server message and leaves the LiveData unchanged.
                    Toast.makeText(context, collectionBase.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void getFavoriteSaveFromServiceDelete(Context context, long shopId) {
        Map<String, Object> heads = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        heads.put("Authorization", token);
        // Same URL as the add request but with DELETE, which removes the shop from favorites.
        OkHttp.delete(Constant.BASE_URL + "app/favorites/shop?shopId=" + shopId, heads, null, new OkCallback(context) {

            @Override
            public void onResponse(String responseBody) {
                Gson gson = new Gson();
                System.out.println("获取收藏取消成功" + responseBody);
                CollectionBase collectionBase = gson.fromJson(responseBody, CollectionBase.class);
                if (collectionBase.getCode() == 200) {
                    int code = collectionBase.getCode();
                    mutableLiveDataStringDelete.setValue(collectionBase);
                } else {
                    Toast.makeText(context, collectionBase.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the mutable holder itself, so callers can also set its value.
     */
    public MutableLiveData<ShopXqBase.DataBean> getShopDetail() {
        return mutableLiveData;
    }

    public MutableLiveData<CollectionBase> getFavoriteSave() {
        return mutableLiveDataString;
    }

    public MutableLiveData<CollectionBase> getFavoriteSaveDelete() {
        return mutableLiveDataStringDelete;
    }


    /**
     * Exposed as read-only LiveData, so only this view model can change the list.
     */
    public LiveData<List<ShopListBase.RowsBean>> geGuessLikeList() {
        return mGuessLikeList;
    }

}
