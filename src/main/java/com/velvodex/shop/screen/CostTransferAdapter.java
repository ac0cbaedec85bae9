/*
 * Binds each transfer-fee range option to a text row, deriving a label from the bean's minimum and
 * maximum through Utils.getCostMoney and copying its selection flag onto the view. It shares the
 * item_cost layout and labelling rules with the monthly cost adapter but formats raw values
 * without a cast.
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

public class CostTransferAdapter extends BaseRecyclerAdapter<CostBean.TransferBean> {

    private String mCostMoney;
    private TextView mCostName;

    public CostTransferAdapter(Context ctx, List<CostBean.TransferBean> list) {
        super(ctx, list);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, CostBean.TransferBean itemBean) {
        mCostName = holder.getTextView(R.id.cost_name);
        // Zero on a side leaves it open: both zero gives 不限, only max set gives max plus 以下, only
        // min set gives min plus 以上, and both set gives min-max followed by 元.
        if (itemBean.getCostMoneyMin() == 0 && itemBean.getCostMoneyMax() == 0) {
            mCostMoney = "不限";
        } else if (itemBean.getCostMoneyMin() == 0 && itemBean.getCostMoneyMax() != 0){
            mCostMoney = Utils.getCostMoney(itemBean.getCostMoneyMax()) +"以下";
        }else if (itemBean.getCostMoneyMin() != 0 && itemBean.getCostMoneyMax() == 0){
            mCostMoney = Utils.getCostMoney(itemBean.getCostMoneyMin()) +"以上";
        }else{
            mCostMoney = Utils.getCostMoney(itemBean.getCostMoneyMin()) + "-" + Utils.getCostMoney(itemBean.getCostMoneyMax())+"元";
        }
        // Text and selected state are rewritten per bind so reused rows match the current bean.
        mCostName.setText(mCostMoney);
        mCostName.setSelected(itemBean.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_cost;
    }

}
