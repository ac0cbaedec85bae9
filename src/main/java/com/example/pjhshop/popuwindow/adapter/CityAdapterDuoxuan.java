/*
 * Backs a multi-choice list of strings. A parallel list of flags decides, row by row, whether each
 * entry gets red text on white or black text on the page colour. The text list and the flag list
 * are replaced separately through their setters, and each setter redraws the list.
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

public class CityAdapterDuoxuan extends BaseAdapter {

    private List<String>list=new ArrayList<>();
    private Context context;
    /**
     * Read by the same position as list, so it needs at least as many entries as list. A shorter
     * list or a null entry makes getView throw when the flag is unboxed.
     */
    private List<Boolean> booleanList=new ArrayList<>();

    public CityAdapterDuoxuan(Context context, List<String>list, List<Boolean> booleanList){
        this.context=context;
        this.list=list;
        this.booleanList=booleanList;
    }

    public void setList(List<String>list){
        this.list=list;
        notifyDataSetChanged();
    }
    public void setBooleanList(List<Boolean> booleanList){
        this.booleanList=booleanList;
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
        // Every call inflates a new row and ignores the recycled view argument.
        View convertView= LayoutInflater.from(context).inflate(R.layout.city_item,null);
        TextView textView=convertView.findViewById(R.id.ctiyName);
        textView.setText(list.get(i));
        // Example: flags [true, false, true] highlight rows 0 and 2 and leave row 1 plain.
        if (booleanList.get(i)){
            textView.setBackgroundResource(com.just.agentweb.R.color.white);
            textView.setTextColor(Color.parseColor("#FE3A39"));
        }else {
            textView.setBackgroundResource(R.color.color_page);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }

}
