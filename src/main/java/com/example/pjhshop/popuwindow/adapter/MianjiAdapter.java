/*
 * Single-choice string list in the mianji_item layout. The row at the stored index gets the
 * yuanjiao_fen_4 background with red text, and every other row gets yuanjiao_hui_4 with black
 * text. Changing the index or the data through a setter redraws the list.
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

public class MianjiAdapter extends BaseAdapter {

    private Context context;
    private List<String>list=new ArrayList<>();
    /**
     * The initial -1 matches no row position, so no row is highlighted until a real index is set.
     */
    private int isSelected=-1;

    public MianjiAdapter(Context context,List<String>list,int isSelected){
        this.context=context;
        this.list=list;
        this.isSelected=isSelected;
    }

    public void setIsSelected(int isSelected){
        this.isSelected=isSelected;
        notifyDataSetChanged();
    }

    public void setList(List<String>list){
        this.list=list;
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
        // A new row view is inflated for every position, and the recycled view argument is not
        // reused.
        View convertView= LayoutInflater.from(context).inflate(R.layout.mianji_item,null);
        TextView textView=convertView.findViewById(R.id.textTitleBiaoTi);
        textView.setText(list.get(i));
        // Example: with isSelected 0, only the first row is drawn highlighted. Setting it to 3
        // moves the highlight to the fourth row.
        if (isSelected==i){
            textView.setBackgroundResource(R.drawable.yuanjiao_fen_4);
            textView.setTextColor(Color.parseColor("#FE3A39"));
        }else {
            textView.setBackgroundResource(R.drawable.yuanjiao_hui_4);
            textView.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }
}
