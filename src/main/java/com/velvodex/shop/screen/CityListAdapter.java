/*
 * Binds each city to a text row showing its name, marking the chosen city both through the view's
 * selected state and a check icon on the right side. Rows come from the base adapter's list.
 */
package com.velvodex.shop.screen;

import android.content.Context;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.model.CityBean;

import java.util.List;

public class CityListAdapter extends BaseRecyclerAdapter<CityBean> {

    public CityListAdapter(Context ctx, List<CityBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, CityBean itemBean) {
        holder.setText(R.id.city_name,itemBean.getName());
        holder.getTextView(R.id.city_name).setSelected(itemBean.isSelect());
        // Resource id 0 means no drawable, so the icon appears only on the selected city and is
        // cleared when a recycled row is rebound to an unselected one.
        holder.getTextView(R.id.city_name).setCompoundDrawablesWithIntrinsicBounds(0,0,itemBean.isSelect()?R.mipmap.icon_city_select:0,0);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_city_list;
    }
}
