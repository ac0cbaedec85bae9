/*
 * Binds each top-level region option to a text row showing its name, with the view's selected
 * state following the bean's flag. It uses the same row layout as the child region adapter.
 */
package com.velvodex.shop.screen;

import android.content.Context;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.ScreenRegionBean;

import java.util.List;

public class RegionAdapter extends BaseRecyclerAdapter<ScreenRegionBean> {

    public RegionAdapter(Context ctx, List<ScreenRegionBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, ScreenRegionBean itemBean) {
        holder.setText(R.id.region_name,itemBean.getName());
        // Refreshed per bind so recycled rows never keep another region's selection.
        holder.getTextView(R.id.region_name).setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_screen_region;
    }

}
