/*
 * Loads data for the map search screen from AreaService and publishes each result through its own
 * LiveData, which the screen observes. There are three asynchronous flows: markers for an id,
 * shops inside a latitude/longitude box, and a keyword and type search inside a box. Each flow
 * enqueues a call with the context, and on success stores the list with setValue. On failure it
 * shows a Toast. getMapMarkertFromService casts the context to MapSearchActivity to show and hide
 * progress, so it must be called with that activity.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.velvodex.shop.client.ApiCallback;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.MapMarker;
import com.velvodex.shop.model.ShopBean;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.service.AreaService;
import com.velvodex.shop.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MapSearchViewModel extends ViewModel {

    /**
     * A single service instance per ViewModel, reused by all three requests.
     */
    private final AreaService areaService = ApiClient.createService(AreaService.class);

    /**
     * Filled only by getMapMarkertFromService; a null payload is stored as an empty list.
     */
    private final MutableLiveData<List<MapMarker>> mMapMarkerList = new MutableLiveData<List<MapMarker>>();

    /**
     * Stores the response's data as is, so observers can receive null when the server sends no
     * list.
     */
    private final MutableLiveData<List<ShopBean>> mMapMarkerZoomList = new MutableLiveData<List<ShopBean>>();

    /**
     * Gets an empty list when the server returns no data and null when the call fails, so
     * observers can tell "no results" from an error.
     */
    private final MutableLiveData<List<ShopBean>> mMapMarkerZoomSearch = new MutableLiveData<List<ShopBean>>();

    public void initData(final Context context, String id) {
        getMapMarkertFromService(context,id);
    }


    /**
     * 获取MapMarker
     */
    public void getMapMarkertFromService(final Context context, String id) {
        ((MapSearchActivity)context).showProgress("加载中...");
        // Concatenating with "" turns a null id into the text "null" instead of throwing.
        areaService.getMapMarkerList(id + "").enqueue(context, new ApiCallback<ListResponse<MapMarker>>() {
            @Override
            public void onSuccess(Call<ListResponse<MapMarker>> call, ListResponse<MapMarker> response) {
                Log.d("MapMarkert", new Gson().toJson(response));
                ((MapSearchActivity)context).dismissProgress();
                // Replaces null data with an empty list, so observers of this holder never get
                // null from a successful call.
                List<MapMarker> list = response.getData() != null ? response.getData() : new ArrayList<MapMarker>();

                for(MapMarker mapMarker:list){
                    Log.d("MapMarkert",mapMarker.toString());
                }

                // setValue must run on the main thread, so this path relies on the callback being
                // delivered there.
                mMapMarkerList.setValue(list);
            }

            @Override
            public void onFailure(Call<ListResponse<MapMarker>> call, Throwable t) {
                ((MapSearchActivity)context).dismissProgress();
                Toast.makeText(context, t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * 放大缩小范围查询
     */
    public void getMapMarkertZoomFromService(final Context context,double lat1, double lng1, double lat2, double lng2) {
        // Passes the two corner points through unchanged; unlike the marker fetch, no progress
        // dialog is shown.
        areaService.getMapMarkerListZoom(lat1,lng1,lat2,lng2).enqueue(context, new ApiCallback<ListResponse<ShopBean>>() {
            @Override
            public void onSuccess(Call<ListResponse<ShopBean>> call, ListResponse<ShopBean> response) {
                // setValue notifies active observers synchronously, so exceptions thrown in their
                // handlers are also caught and printed here.
                try {
                    List<ShopBean> list = response.getData();
                    mMapMarkerZoomList.setValue(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ListResponse<ShopBean>> call, Throwable t) {
                Toast.makeText(context, t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 搜索
     */
    public void getMapMarkerListSearchFromService(final Context context, double lat1, double lng1, double lat2, double lng2, String keyWord, int typeIndex) {
        areaService.getMapMarkerListSearch(lat1,lng1,lat2,lng2,keyWord, typeIndex).enqueue(context, new ApiCallback<ListResponse<ShopBean>>() {
            @Override
            public void onSuccess(Call<ListResponse<ShopBean>> call, ListResponse<ShopBean> response) {
                if(response.getData() == null){
                    Log.e("搜索=1=onSuccess=","null");
                    mMapMarkerZoomSearch.setValue(new ArrayList<>());
                }else{
                    Log.e("搜索=2=onSuccess=",response.getData().size() + "");
                    List<ShopBean> list = response.getData();
                    mMapMarkerZoomSearch.setValue(list);
                }

            }

            @Override
            public void onFailure(Call<ListResponse<ShopBean>> call, Throwable t) {
                // Publishes null before the Toast, so observers can clear their state on failure.
                mMapMarkerZoomSearch.setValue(null);
                // Falls back to a fixed message when the error has no text, for example when
                // getMessage returns null or empty.
                if (!StringUtils.isEmpty(t.getMessage())) {
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "没有发现该类型房源", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Returns the mutable holder itself, so callers can observe it and also set values on it.
     */
    public MutableLiveData<List<MapMarker>> getMapMarkerList() {
        return mMapMarkerList;
    }


    public MutableLiveData<List<ShopBean>> getMapMarkerZoomList() {
        return mMapMarkerZoomList;
    }

    public MutableLiveData<List<ShopBean>> getMapMarkerZoomSearch() {
        return mMapMarkerZoomSearch;
    }

}
