/*
 * Bottom slide-up dialog with two lists: districts of the stored city on the left, and the areas
 * of the chosen district on the right. The constructor sizes the window and calls loadData.
 * loadData fetches the area tree, keeps the top-level entries whose name contains the stored
 * "city", builds Area lists from them and lets showData fill the left list. A left click swaps in
 * a new right adapter. A right click marks the choice and, after 250 ms, hands the district and
 * area to the Listener. Selection highlighting is kept as flags on the Area objects themselves.
 */
package com.example.pjhshop.ui.release;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.velvodex.shop.App;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.City2;
import com.velvodex.shop.screen.bean.ScreenChildrenBean;
import com.velvodex.shop.screen.bean.ScreenRegionBean;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AreaListDialog extends Dialog implements AdapterView.OnItemClickListener {

    private static final String TAG = "AreaListDialog";
    private Context mContext;
    private ListView mLeftListView, mRightListView;
    private AreaListAdapter mLeftAdapter, mRightAdapter;
    /**
     * -1 until a left item is clicked; it blocks repeat clicks on the same district and the
     * right-click callback before any district is chosen.
     */
    private int leftSelectedPosition = -1;
    /**
     * Set by loadData's response; null until then, so the left list stays empty on any error.
     */
    private List<Area> mAreaList;             // 区域列表数据
    /**
     * The very list the right adapter shows, so setSelected on its items appears after
     * notifyDataSetChanged.
     */
    private List<Area> mAreaChildrenList;     // 区域子区域列表数据

    /**
     * 监听事件
     */
    Listener mListener;

    public interface Listener {
        void onFinish(Area distirct, Area area);
    }

    public AreaListDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_area_list, null);
        setContentView(view);

        // Tapping outside the dialog or pressing back cancels it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int height = dm.heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 320dp turned into pixels and rounded, e.g. density 2.75 gives 880 + 0.5, cast to 880;
        // the width fills the screen.
        lp.height = (int) (320 * density + 0.5);
        window.setAttributes(lp);

        mLeftListView = (ListView) view.findViewById(R.id.left_list_view);
        mRightListView = (ListView) view.findViewById(R.id.right_list_view);
        // Both lists share this listener; onItemClick compares parent to tell them apart.
        mLeftListView.setOnItemClickListener(this);
        mRightListView.setOnItemClickListener(this);

        // load data and display
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The left branch resets the right list; the else branch handles the right list.
        if (parent == mLeftListView) {
            // 防止刷新，重复点击
            if (leftSelectedPosition == position) {
                return;
            }

            leftSelectedPosition = position;
            Area district = mAreaList.get(position);
            // Clears every flag first so only one district stays highlighted.
            for (Area city :  mAreaList) {
               city.setSelected(false);
            }
            district.setSelected(true);
            mLeftAdapter.notifyDataSetChanged();

            mAreaChildrenList = district.getChildren();
            // A fresh adapter for each district change, built on that district's children list.
            mRightAdapter = new AreaListAdapter(mContext, mAreaChildrenList);
            mRightListView.setAdapter(mRightAdapter);
        }
        else {
            // position indexes the current district's children; index 0 is the "不限" entry that
            // loadData inserted.
            Area area = mAreaChildrenList.get(position);
            for (Area a : mAreaChildrenList) {
                a.setSelected(false);
            }
            area.setSelected(true);
            mRightAdapter.notifyDataSetChanged();

            // 回调
            if (mListener != null && leftSelectedPosition != -1) {
                final Area distict = mAreaList.get(leftSelectedPosition);
                // The listener runs 250 ms later on the Timer's own background thread, not the
                // main thread; cancel inside run ends the timer after that one call.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        mListener.onFinish(distict, area);
                        timer.cancel();
                    }
                }, 250);
            }
        }
    }

    private void showData() {
        mLeftAdapter = new AreaListAdapter(mContext, mAreaList);
        mLeftListView.setAdapter(mLeftAdapter);
    }

    /**
     * Builds mAreaList from the area tree, keeping only the top-level entries whose name contains
     * the stored "city" string.
     */
    private void loadData() {
        Map<String, String> headerMap = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getContext(), "token");
        String city = SharedPrefrenceUtils.getString(getContext(), "city");
        headerMap.put("Authorization", token);

        OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", headerMap, null, new OkCallback(mContext) {

            @Override
            public void onResponse(String responseStr) {
                Gson gson = new Gson();
                City2 cityBase = gson.fromJson(responseStr, City2.class);
                if (cityBase.getCode() == 200) {
                    List<Area> areaList = new ArrayList<>();
                    for (int p1 = 0; p1 < cityBase.getData().size(); p1++) {
                        // A substring match, so several top-level entries can match, and each adds
                        // its districts to the same areaList.
                        if (cityBase.getData().get(p1).getName().contains(city)) {
                            for (int p2 = 0; p2 < cityBase.getData().get(p1).getChildren().size(); p2++) {
                                // Each child of a matching entry becomes a district Area, and that
                                // child's own children become its areas.
                                List<ScreenRegionBean> siteList = cityBase.getData().get(p1).getChildren();
                                ScreenRegionBean siteBean = siteList.get(p2);

                                Area district = new Area();
                                district.setId(siteBean.getId());
                                district.setName(siteBean.getName());

                                List<Area> areaList2 = new ArrayList<>();
                                for (int i = 0; i < siteList.get(p2).getChildren().size(); i++) {
                                    ScreenChildrenBean sb = siteList.get(p2).getChildren().get(i);
                                    Area area = new Area();
                                    area.setId(sb.getId());
                                    area.setName(sb.getName());
                                    areaList2.add(area);
                                }
                                district.setChildren(areaList2);
                                areaList.add(district);
                            }
                            // An Area with id 0 is inserted at the head of every district's area
                            // list, so "不限" is always the first choice on the right.
                            Area whole = new Area();
                            whole.setId(0);
                            whole.setName("不限");
                            // siteCount is the number of districts this entry just added, so the
                            // loop covers only the tail of areaList; e.g. with 3 districts before
                            // and 4 added, size is 7 and i runs 3 to 6.
                            int siteCount = cityBase.getData().get(p1).getChildren().size();
                            for (int i = areaList.size() - siteCount; i < areaList.size(); i++) {
                                Area each = new Area();
                                each.setId(0);
                                each.setName("不限");
                                areaList.get(i).getChildren().add(0, each);
                            }
                            List<Area> wholeArea = new ArrayList<>();
                            wholeArea.add(whole);
                        }
                    }
                    System.out.println("获取城市"+areaList.toString());
                    // The list is stored before showData, which builds the left adapter from this
                    // field.
                    mAreaList =areaList;
                    showData();
                } else if (cityBase.getCode() == 401) {
                    // On 401 the session is cleared and the lists stay empty.
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(getContext(), cityBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                // Failure is logged and shown as a toast; no retry is made.
                Logger.d("loginDataError" + error);
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
