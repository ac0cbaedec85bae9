/*
 * RecyclerView adapter for the options of one group. Each option's name is shown in a city_item3
 * row, styled from a flag list shared with the owning ShiheAdapter. This adapter never changes a
 * flag itself. A tap hands the position, the option list, the flag list and the group index to the
 * GetXuanZe callback, which toggles the flag and asks this adapter to redraw.
 */
package com.example.pjhshop.popuwindow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.screen.bean.ScopeBean;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ShiheItemAdapter extends RecyclerView.Adapter<ShiheItemAdapter.ViewHolder> {

    private Context context;
    private List<ScopeBean.ChildrenBean> list=new ArrayList<>();
    private List<Boolean> isClickoptions=new ArrayList<>();
    private GetXuanZe getXuanZe;
    /**
     * Index of the owning group. It is passed back unchanged with every click so the callback
     * knows which flag list to update.
     */
    private int groupPosition;

    public ShiheItemAdapter(Context context, List<ScopeBean.ChildrenBean>list, List<Boolean> isClickoptions, int groupPosition){
        this.context=context;
        this.list=list;
        this.isClickoptions=isClickoptions;
        this.groupPosition=groupPosition;
    }

    /**
     * The redraw picks up a toggle because the flag list held here is the same object the callback
     * changes in place.
     */
    public void setIsClickoptions(List<ScopeBean.ChildrenBean>list){
        this.isClickoptions=isClickoptions;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.city_item3,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.cityName.setText(list.get(i).getName());
        // The listener captures the position at bind time. setGetXuanZe must be called before any
        // tap, because the callback is invoked without a null check.
        viewHolder.cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getXuanZe.getItemClick(i,list,isClickoptions,groupPosition);
            }
        });

        // If the flag for this position is missing or null, the exception is caught and the row
        // keeps whatever background and colour it already had.
        try {
            if (isClickoptions.get(i)){
                viewHolder.cityName.setBackgroundResource(R.drawable.yuanjiao_xuanzhong_4);
                viewHolder.cityName.setTextColor(Color.parseColor("#FE3A39"));
            }else {
                viewHolder.cityName.setBackgroundResource(R.drawable.yuanjiao_hui_4);
                viewHolder.cityName.setTextColor(Color.parseColor("#000000"));
            }
        }catch (Exception e){

        }
    }

    /**
     * Registers the single click handler, and a later call replaces the earlier one.
     */
    public void setGetXuanZe(GetXuanZe getXuanZe){
        this.getXuanZe=getXuanZe;
    }

    @Override
    public int getItemCount() {
        // The row count follows the option list, so the flag list is expected to be at least as
        // long.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;
        public ViewHolder(View itemView) {
            super(itemView);
            cityName=itemView.findViewById(R.id.ctiyName);
        }
    }
    /**
     * Callback through which this adapter reports a tapped option to its owner, along with the
     * data it needs to toggle the matching flag.
     */
    public interface GetXuanZe{
        void getItemClick(int position,List<ScopeBean.ChildrenBean>options2Items,List<Boolean> isClickoptions,int groupPosition);
    }
}
