/*
 * Shows a bottom sheet with two lists for choosing a district and then a sub-area within the city
 * saved in preferences. The constructor sizes the window, routes clicks from both lists to
 * onItemClick and starts loadData, whose callback turns the matching city's part of the area tree
 * into Area objects and fills the left list. Picking a left row builds the right list from that
 * district's children. Picking a right row marks it and, after a short delay, passes the district
 * and sub-area to the Listener. mAreaList, mAreaChildrenList and leftSelectedPosition link the two
 * lists.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.City2;
import com.velvodex.shop.screen.bean.ScreenChildrenBean;
import com.velvodex.shop.screen.bean.ScreenRegionBean;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AreaListDialog extends Dialog implements AdapterView.OnItemClickListener {
    private static final String TAG = "AreaListDialog";
    /**
     * Receives the final district and sub-area; when null, taps only change the highlights.
     */
    Listener mListener;
    private Context mContext;
    /**
     * 左侧listview
     */
    private ListView mLeftListView;
    /**
     * 右侧listview
     */
    private ListView mRightListView;
    /**
     * 存放区域集合的变量
     */
    private List<Area> mAreaList;
    /**
     * Children of the district picked on the left; the right list shows this list, so right-row
     * positions index into it.
     */
    private List<Area> mAreaChildrenList;
    /**
     * 第一层listiew的适配器
     */
    private AreaListAdapter mLeftAdapter;
    /**
     * 第二层listview的适配器
     */
    private AreaListAdapter mRightAdapter;
    /**
     * 记录左侧listview的下标，防止重复刷新
     */
    private int leftSelectedPosition = -1;

    /**
     * 构造函数
     * @param context 上下文
     * @param listener 回调事件
     */
    public AreaListDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        this.mContext = context;
        this.mListener = listener;

        //view设置
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_area_list, null);
        this.setContentView(contentView);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        //dialog大小设置
        android.view.Window window = this.getWindow();
        window.setGravity(android.view.Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float desity = Resources.getSystem().getDisplayMetrics().density;
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // 320 dp turned into pixels with rounding; at density 1.5 that is 480.5, truncated to 480
        // pixels.
        params.height = (int) (320 * desity + 0.5);
        window.setAttributes(params);
        //view变量初始化
        mLeftListView = (ListView) contentView.findViewById(R.id.left_list_view);
        mRightListView = (ListView) contentView.findViewById(R.id.right_list_view);
        //初始化事件
        mLeftListView.setOnItemClickListener(this);
        mRightListView.setOnItemClickListener(this);
        //加载数据
        loadData();
    }

    /**
     * 2级地区滚动选择的回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mLeftListView) {
            // Tapping the district that is already selected returns early, so the right list is
            // not rebuilt and its highlight is kept.
            if (leftSelectedPosition == position) {
                return;
            }
            leftSelectedPosition = position;
            //左侧listview
            final Area district = mAreaList.get(position);
            // Clearing every flag first leaves exactly one district marked.
            for (Area district1 : mAreaList) {
                district1.setSelected(false);
            }
            district.setSelected(true);
            //刷新左侧数据
            mLeftAdapter.notifyDataSetChanged();
            //取得市区的数据
            mAreaChildrenList = district.getChildren();
            // A fresh adapter replaces the previous one, so the right list shows only the new
            // district's sub-areas.
            mRightAdapter = new AreaListAdapter(mContext, mAreaChildrenList);
            mRightListView.setAdapter(mRightAdapter);
        } else {
            //右侧listview
            final Area area = mAreaChildrenList.get(position);
            for (Area area1 : mAreaChildrenList) {
                area1.setSelected(false);
            }
            area.setSelected(true);
            //刷新右侧数据
            mRightAdapter.notifyDataSetChanged();
            //选择完毕，延迟回调结果
            if (mListener != null && leftSelectedPosition != -1) {
                final Area distict = mAreaList.get(leftSelectedPosition);
                // Delivered 250 ms later so the refreshed highlight is seen first; posted to the
                // list view, so run() executes on the UI thread.
                mRightListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onFinish(distict, area);
                    }
                }, 250);
            }
        }
    }

    /**
     * 展示数据
     */
    private void showData() {
        // Called only after a successful load has set mAreaList; until then the left list has no
        // adapter and stays empty.
        mLeftAdapter = new AreaListAdapter(mContext, mAreaList);
        mLeftListView.setAdapter(mLeftAdapter);
    }

    /**
     * 从远程加载区域数据
     */
    private void loadData() {
        Map<String, Object> fileMaps = new HashMap<>();
        // The token is sent as the Authorization header; the saved city is matched against each
        // top-level name in the tree.
        String token = SharedPrefrenceUtils.getString(getContext(), "token");
        String city = SharedPrefrenceUtils.getString(getContext(), "city");
        fileMaps.put("Authorization", token);
        OkHttp.get(Constant.BASE_URL + "system/areas/tree", fileMaps, null, new OkCallback(mContext) {
            @Override
            public void onResponse(String response) {
                City2 city2 = new Gson().fromJson(response, City2.class);
                //请求成功
                if (city2.getCode() == 200) {
                    List<Area> areas = new ArrayList<>();

                    for (int i = 0; i < city2.getData().size(); i++) {
                        System.out.println("获取城市"+city);
                        System.out.println("获取城市"+city2.getData().get(i).getName().contains(city));
                        // Matching is by substring, so every top-level entry whose name contains
                        // the saved city adds its districts.
                        if (city2.getData().get(i).getName().contains(city)){

                            // first records where this entry's districts begin in areas, so the
                            // later loop touches only the districts just added.
                            int first = areas.size();
                            for (int j = 0; j < city2.getData().get(i).getChildren().size(); j++) {
                                List<ScreenRegionBean> children = city2.getData().get(i).getChildren();
                                ScreenRegionBean child = children.get(j);

                                Area area = new Area();
                                area.setId((long) (child.getId()));
                                area.setName(child.getName());
                                List<Area> areas1 = new ArrayList<>();

                                for (int k = 0; k <city2.getData().get(i).getChildren().get(j).getChildren().size() ; k++) {
                                    ScreenChildrenBean childrenBean = city2.getData().get(i).getChildren().get(j).getChildren().get(k);
                                    Area area1 = new Area();
                                    area1.setId((long) (childrenBean.getId()));
                                    area1.setName(childrenBean.getName());
                                    areas1.add(area1);
                                }
                                area.setChildren(areas1);
                                areas.add(area);
                            }

                            // One "不限" entry with id 0 is put at the head of each district's
                            // sub-area list; each district gets its own instance, so selected
                            // flags are not shared.
                            Area area = new Area();
                            area.setId(0L);
                            area.setName("不限");

                            // Example: if areas already held 3 districts and this entry added 4,
                            // first is 3 and the loop prepends to indexes 3 through 6.
                            for (int j = first; j < areas.size(); j++) {
                                Area unrestricted = new Area();
                                unrestricted.setId(0L);
                                unrestricted.setName("不限");
                                areas.get(j).getChildren().add(0, unrestricted);
                            }
                            List<Area> areas1 = new ArrayList<>();
                            areas1.add(area);
                        }

                    }

                    System.out.println("获取城市"+areas.toString());
                    // If no name matched, this list is empty and the left list shows no rows.
                    mAreaList = areas;
                    showData();
                } else  if (city2.getCode() == 401) {
                    // A 401 clears the stored session and leaves both lists empty.
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(getContext(), city2.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the message is logged and shown in a toast; the lists stay empty.
                Logger.d("loginDataError" + errorMsg);
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called on the UI thread with the left-list district and the right-list sub-area, which may
     * be the "不限" entry with id 0.
     */
    public interface Listener {
        void onFinish(Area district, Area area);
    }
}
