/*
 * Backs a single-choice list of strings. Each row shows one entry from the list. The row whose
 * position equals the stored index gets red text on the white background, and every other row gets
 * black text on the page colour. Callers replace the data or the selection through the two
 * setters, and each setter redraws the list.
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

public class CityAdapter extends BaseAdapter {

    private List<String>list=new ArrayList<>();
    private Context context;
    /**
     * Position of the highlighted row. The default of -1 matches no position because rows start at
     * 0, so no row is highlighted.
     */
    private int isSelected=-1;

    public CityAdapter(Context context,List<String>list,int isSelected){
        this.context=context;
        this.list=list;
        this.isSelected=isSelected;
    }

    public void setList(List<String>list){
        this.list=list;
        notifyDataSetChanged();
    }
    public void setIsSelected(int isSelected){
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
        // A fresh row is inflated on every call, and the recycled view passed in is not reused.
        View convertView= LayoutInflater.from(context).inflate(R.layout.city_item,null);
        TextView textView=convertView.findViewById(R.id.ctiyName);
        textView.setText(list.get(i));
        // Example: after setIsSelected(2), row 2 is red on white and rows 0, 1 and 3 are black on
        // the page colour.
        if (isSelected==i){
            textView.setBackgroundResource(com.just.agentweb.R.color.white);
            textView.setTextColor(Color.parseColor("#FE3A39"));
        }else {
            textView.setBackgroundResource(R.color.color_page);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }

}
