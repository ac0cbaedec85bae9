/*
 * Shows a list of strings in the city_item2 layout. Any row whose flag in the parallel boolean
 * list is true gets the yuanjiao_xuanzhong_4 background and red text. The other rows get the
 * yuanjiao_hui_4 background and black text. Replacing either list through its setter redraws every
 * row.
 */
package com.example.pjhshop.popuwindow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class CitySAdapter extends BaseAdapter {

    private List<String>list=new ArrayList<>();
    private Context context;
    /**
     * One flag for each entry of list, read by position. It must be at least as long as list and
     * hold no nulls, or getView throws.
     */
    private List<Boolean> isSelected=new ArrayList<>();

    public CitySAdapter(Context context, List<String>list, List<Boolean> isSelected){
        this.context=context;
        this.list=list;
        this.isSelected=isSelected;
    }

    public void setList(List<String>list){
        this.list=list;
        notifyDataSetChanged();
    }
    public void setIsSelected(List<Boolean> isSelected){
        this.isSelected=isSelected;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and leaves the recycled view argument unused.
        View convertView= LayoutInflater.from(context).inflate(R.layout.city_item2,null);
        TextView textView=convertView.findViewById(R.id.ctiyName);
        textView.setText(list.get(i));
        // Example: with flags [false, true], row 1 gets the yuanjiao_xuanzhong_4 background and
        // red text, and row 0 keeps the plain style.
        if (isSelected.get(i)){
            textView.setBackgroundResource(R.drawable.yuanjiao_xuanzhong_4);
            textView.setTextColor(Color.parseColor("#FE3A39"));
        }else {
            textView.setBackgroundResource(R.drawable.yuanjiao_hui_4);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }
}
