/*
 * Binds each facility option to a text row in the shared more-filters layout, showing its name and
 * copying its selection flag onto the view's selected state. The base adapter supplies holder and
 * bean per row.
 */
package com.velvodex.shop.screen;

import android.content.Context;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.FacilitiesBean;

import java.util.List;

public class FacilitiesAdapter extends BaseRecyclerAdapter<FacilitiesBean> {

    public FacilitiesAdapter(Context ctx, List<FacilitiesBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, FacilitiesBean itemBean) {
        holder.setText(R.id.screen_name,itemBean.getName());
        // Reset on every bind so a recycled row drops any earlier selection.
        holder.getTextView(R.id.screen_name).setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_screen_more;
    }

}
