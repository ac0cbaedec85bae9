/*
 * Shows favourite shops using its own ShouCangHolder on the item_rental layout, replacing the base
 * class's holder creation. bindData lets that holder draw the row, then attaches a click listener.
 * The listener opens the login screen for a signed-out user, or the shop detail screen with the
 * shop id otherwise.
 */
package com.velvodex.shop.activity.ui.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.model.CollectionShopListBase;

import java.util.List;

public class ShouCangAdapter extends BaseRecyclerAdapter<CollectionShopListBase.RowsBean> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final SpannableString m2;

    public ShouCangAdapter(Context context, List<CollectionShopListBase.RowsBean> mData) {
        super(context, mData);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Builds "m²" once, with the character at index 1, the ², drawn at half size and raised as
        // a superscript.
        m2 = new SpannableString("m²");
        m2.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小取原先尺寸的一半；
        m2.setSpan(new SuperscriptSpan(),1,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        // Every row gets a ShouCangHolder, which is what makes the holder.bindData call below draw
        // the row.
        return new ShouCangHolder(mContext, view);
    }

    @Override
    public void bindData(BaseRecyclerHolder holder, int position, CollectionShopListBase.RowsBean item) {
        // The holder draws the row from the item at this position.
        holder.bindData(position, getItem(position));
        // A new listener replaces the previous one on each bind, so a recycled row always opens
        // the shop it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Login is checked when the row is tapped, not when it is bound, so signing in
                // after the list loads takes effect without rebinding.
                if (!SessionHelper.isLoggedIn(mContext)) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    intent.setClass(mContext, ShopDetailActivity.class);
                    // The detail screen receives the shop id under the "shopId" extra.
                    intent.putExtra("shopId",item.getShopExtend().getShopId());
                }
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rental;
    }


}
