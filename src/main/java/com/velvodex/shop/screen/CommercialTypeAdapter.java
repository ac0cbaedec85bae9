/*
 * Binds each commercial-type option to a text row in the shared more-filters layout, showing its
 * label and copying its selection flag onto the view. The base adapter supplies the holder and
 * bean per row.
 */
package com.velvodex.shop.screen;

import android.content.Context;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.MetaBean;

import java.util.List;

public class CommercialTypeAdapter extends BaseRecyclerAdapter<MetaBean.CommercialTypeBean> {

    public CommercialTypeAdapter(Context ctx, List<MetaBean.CommercialTypeBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, MetaBean.CommercialTypeBean itemBean) {
        holder.setText(R.id.screen_name,itemBean.getLabel());
        // Refreshed on every bind so recycled rows reflect the current bean's selection.
        holder.getTextView(R.id.screen_name).setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_screen_more;
    }
}
