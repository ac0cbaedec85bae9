/*
 * Base adapter holding the context, the data list and a LayoutInflater that subclasses use to
 * build rows; refreshList swaps in a new list and tells the attached view to redraw.
 */
package com.example.pjhshop.ui.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> data;
    protected LayoutInflater inflater;

    public MyBaseAdapter(Context context, List<T> data) {
        mContext = context;
        this.data = data;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void refreshList(List<T> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }
}
