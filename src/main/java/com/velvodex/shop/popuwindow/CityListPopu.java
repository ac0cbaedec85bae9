/*
 * Shows a half-screen popup listing cities, with the located city shown above the list, and
 * reports the chosen city through a sticky ScreenEvent. The constructor copies the cities into
 * mCityList, marks the one matching selectCityName, and binds them to an adapter that shares that
 * list. Tapping a row or the location label rewrites the select flags and writes the city into the
 * shared ScreenParameBean. selectCity then posts the event and closes the popup.
 */
package com.velvodex.shop.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.screen.CityListAdapter;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CityListPopu extends BasePopupWindow implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    private final List<CityBean> mCityList;
    private final String mSelectCityName;
    private final ScreenParameBean mScreenParame;
    private final RecyclerView mCityRecycler;
    private final TextView mLocationCity;
    private CityListAdapter mCityListAdapter;
    private final boolean isShowLoding;

    public CityListPopu(Context context, String selectCityName, ScreenParameBean screenParame, List<CityBean> cityList, boolean isShowLoding) {
        super(context);
        // The content view must be set before the findViewById calls below, which look up views
        // inside it.
        setContentView(onCreateContentView());
        this.isShowLoding = isShowLoding;
        setAlignBackground(true);
        // Caps the popup at half the screen height, so a 1920-pixel screen gives 960 pixels and
        // longer lists scroll.
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());
        mCityList = new ArrayList<>();
        // Only the list is copied; the CityBean objects are the caller's, so select flags set here
        // change them too.
        mCityList.addAll(cityList);
        mSelectCityName = selectCityName;
        mScreenParame = screenParame;
        mLocationCity = (TextView) findViewById(R.id.location_city);
        mCityRecycler = (RecyclerView) findViewById(R.id.city_recycler);
        // Shows the city from the stored location, or the fixed fallback when there is no location
        // or no city.
        if (LocaltionUtil.getInstance().getBdLocation() != null && LocaltionUtil.getInstance().getBdLocation().getCity()!=null)
            mLocationCity.setText(LocaltionUtil.getInstance().getBdLocation().getCity());
        else
            mLocationCity.setText("北京");
        mLocationCity.setOnClickListener(this);
        getCityList(mCityList);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_citylist);
    }

    public void getCityList(List<CityBean> cityList) {
        for (CityBean cityBean : cityList) {
            // Matching is by substring, so a selected name of 北京市 marks the bean named 北京. A
            // bean's flag is left as it was when either name is empty.
            if (!TextUtils.isEmpty(mSelectCityName) && !TextUtils.isEmpty(cityBean.getName()))
                cityBean.setSelect(mSelectCityName.contains(cityBean.getName()));
        }
        mCityListAdapter = new CityListAdapter(getContext(), cityList);
        mCityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRecycler.setAdapter(mCityListAdapter);
        mCityListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        CityBean cityBean = mCityListAdapter.getItem(position);
        for (CityBean cityBean1 : mCityList) {
            // Beans whose id equals the tapped bean's id are selected, and all others are cleared.
            cityBean1.setSelect(cityBean1.getId() == cityBean.getId());
        }
        mScreenParame.cityId = cityBean.getId();
        mScreenParame.cityName = cityBean.getName();
        selectCity();
    }

    @Override
    public void onClick(View view) {
        for (CityBean cityBean : mCityList) {
            // A bean is selected when the label text contains its name. If several match, the
            // parameter bean keeps the last one. If none match, it keeps its previous city, and
            // the event is still posted.
            if (mLocationCity.getText().toString().contains(cityBean.getName())) {
                cityBean.setSelect(true);
                mScreenParame.cityId = cityBean.getId();
                mScreenParame.cityName = cityBean.getName();
            } else {
                cityBean.setSelect(false);
            }
        }
        selectCity();
    }

    private void selectCity() {
        // Sticky posting keeps this event for subscribers that register after it is sent.
        EventBus.getDefault().postSticky(new ScreenEvent(mScreenParame,isShowLoding));
        mCityListAdapter.notifyDataSetChanged();
        dismiss();
    }
}
