/*
 * Binds each child region option to a text row showing its name, with the view's selected state
 * taken from the bean's flag. The base adapter supplies holder and bean per row.
 */
package com.velvodex.shop.screen;

import android.content.Context;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.ScreenChildrenBean;

import java.util.List;

public class ChildrenAdapter extends BaseRecyclerAdapter<ScreenChildrenBean> {

    public ChildrenAdapter(Context ctx, List<ScreenChildrenBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, ScreenChildrenBean itemBean) {
        holder.setText(R.id.region_name,itemBean.getName());
        // Set on every bind so a recycled row never keeps the previous bean's selection.
        holder.getTextView(R.id.region_name).setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_screen_region;
    }

}
