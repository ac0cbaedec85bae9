/*
 * RecyclerView adapter for shop-photo records that binds each PaizhaoZhuanQianListBase.RowsDTO
 * into item_view_beatrecord with its first image, creation time and shopkeeper phone. The type
 * string given to the constructor stays fixed for the adapter and picks one review-status line
 * shown on every row, with the status words colored. setList replaces the list, and append adds to
 * the one currently held.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.model.PaizhaoZhuanQianListBase;
import com.velvodex.shop.util.TimeUtils;
import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍店 recyclerview
 */
public class PaiDianAdapter extends RecyclerView.Adapter<PaiDianAdapter.ViewHodler> {
    private Context mContext;
    private List<PaizhaoZhuanQianListBase.RowsDTO> list = new ArrayList<>();
    public PaiDianAdapter(Context context, List<PaizhaoZhuanQianListBase.RowsDTO> list,String type) {
        this.mContext = context;
        this.list = list;
        this.type=type;
    }
    /**
     * Although declared after the constructor, this field is initialized before the constructor
     * body runs, so the constructor's value replaces this empty default.
     */
    private String type = "";

    /**
     * Adds into the list object last passed to the constructor or setList, so that caller's list
     * must accept additions.
     */
    public void append(List<PaizhaoZhuanQianListBase.RowsDTO> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<PaizhaoZhuanQianListBase.RowsDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_beatrecord, parent, false);
        ViewHodler myserver = new ViewHodler(view);
        return myserver;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        PaizhaoZhuanQianListBase.RowsDTO rowsDTO = list.get(position);
        // Loads only when the image list is non-null and non-empty and its first entry is
        // non-null; otherwise the ImageView is left as it was.
        if (rowsDTO.getImages() != null) {
            if (rowsDTO.getImages().size() != 0) {
                if (rowsDTO.getImages().get(0) != null) {
                        GlideUtils.loadImage(mContext,rowsDTO.getImages().get(0).getOssObject().getEcho(), holder.shop_img);
                }
            }
        }
        holder.beat_time.setText("拍店时间：" + TimeUtils.timeChangeYYMMddT8(rowsDTO.getCreateTime()));
        SpannableString shengStr = null;
        // Span starts count back from the end. "审核状态：待审核" has 8 chars, so 5 to 8 colors 待审核; the
        // other two texts have 9 chars, and 5 to 9 colors their four status characters. A type
        // other than "1", "2" or "3" leaves shengStr null, which TextView shows as empty text.
        if (type.equals("1")){
            shengStr = new SpannableString("审核状态：待审核");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7300"));
            shengStr.setSpan(colorSpan,  shengStr.length()-3,  shengStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (type.equals("2")){
            shengStr = new SpannableString("审核状态：审核通过");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7300"));
            shengStr.setSpan(colorSpan,  shengStr.length()-4,  shengStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (type.equals("3")){
            shengStr = new SpannableString("审核状态：审核拒绝");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7300"));
            shengStr.setSpan(colorSpan,  shengStr.length()-4,  shengStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.tv_name.setText(shengStr);
        holder.shopkeeper_mobile.setText("店主电话："+ rowsDTO.getPhone());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        ImageView shop_img;
        TextView beat_time;
        TextView tv_name;
        TextView shopkeeper_mobile;

        public ViewHodler(View itemView) {
            super(itemView);
            shop_img = (ImageView) itemView.findViewById(R.id.shop_img);
            beat_time = (TextView) itemView.findViewById(R.id.beat_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            shopkeeper_mobile = (TextView) itemView.findViewById(R.id.shopkeeper_mobile);


        }
    }
}
