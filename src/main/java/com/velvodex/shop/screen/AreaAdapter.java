/*
 * Binds each area-range filter option to one text row, turning a bean's minimum and maximum area
 * into a label and mirroring its selection flag onto the view. The base adapter hands over the
 * holder, position and bean per row and inflates the layout from getItemLayoutId.
 */
package com.velvodex.shop.screen;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseRecyclerAdapter<AreaBean> {

    private String mAreaNum;
    private TextView mAreaName;
    private final SpannableString msp = null;

    public AreaAdapter(Context ctx, List<AreaBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, AreaBean itemBean) {
        mAreaName = holder.getTextView(R.id.area_name);
        // A zero bound means that side is open: 0 and 0 gives 不限, 0 and 50 gives 50㎡以下, 20 and 0
        // gives 20㎡以上, 20 and 50 gives 20-50㎡.
        if (itemBean.areaMin == 0 && itemBean.areaMax == 0) {
            mAreaNum = "不限";
        } else if (itemBean.areaMin == 0 && itemBean.areaMax != 0) {
            mAreaNum = itemBean.areaMax + "㎡以下";
        } else if (itemBean.areaMin != 0 && itemBean.areaMax == 0) {
            mAreaNum = itemBean.areaMin + "㎡以上";
        } else {
            mAreaNum = itemBean.areaMin + "-" + itemBean.areaMax + "㎡";
        }
        mAreaName.setText(mAreaNum);
        // Selected state lets the row layout style the chosen option differently.
        mAreaName.setSelected(itemBean.isSelect);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_screen_area;
    }

}
