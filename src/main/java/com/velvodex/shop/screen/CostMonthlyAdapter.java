/*
 * Binds each monthly cost range option to a text row, building a label from the bean's minimum and
 * maximum amounts through Utils.getCostMoney and mirroring its selection flag onto the view. The
 * base adapter supplies holder and bean per row and inflates item_cost, the same layout the
 * transfer cost adapter uses.
 */
package com.velvodex.shop.screen;

import android.content.Context;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.screen.bean.CostBean;
import com.velvodex.shop.util.Utils;

import java.util.List;

public class CostMonthlyAdapter extends BaseRecyclerAdapter<CostBean.MonthlyBean> {

    private String mCostMoney;
    private TextView mCostName;

    public CostMonthlyAdapter(Context ctx, List<CostBean.MonthlyBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, CostBean.MonthlyBean itemBean) {
        mCostName = holder.getTextView(R.id.cost_name);
        // A zero bound means that side is open: 0 and 0 gives 不限, 0 with max X gives X formatted
        // plus 以下, min X with 0 gives X formatted plus 以上, and only a closed range gets the 元
        // suffix.
        if (itemBean.getCostMoneyMin() == 0 && itemBean.getCostMoneyMax() == 0) {
            mCostMoney = "不限";
        } else if (itemBean.getCostMoneyMin() == 0 && itemBean.getCostMoneyMax() != 0){
            // Amounts are cast to int before formatting, unlike the transfer adapter which passes
            // its values as they are.
            mCostMoney = Utils.getCostMoney((int) itemBean.getCostMoneyMax()) +"以下";
        }else if (itemBean.getCostMoneyMin() != 0 && itemBean.getCostMoneyMax() == 0){
            mCostMoney = Utils.getCostMoney((int) itemBean.getCostMoneyMin()) +"以上";
        }else{
            mCostMoney = Utils.getCostMoney((int) itemBean.getCostMoneyMin()) + "-" + Utils.getCostMoney((int) itemBean.getCostMoneyMax())+"元";
        }

        // Label and selection are both reset on every bind, so a recycled row never shows a stale
        // range.
        mCostName.setText(mCostMoney);
        mCostName.setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_cost;
    }

}
