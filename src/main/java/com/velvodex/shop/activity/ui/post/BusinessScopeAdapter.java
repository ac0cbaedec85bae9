/*
 * Adapts a list of BusinessScope items to ListView rows in the same way as the area column and
 * with the same popup_area_list_item layout. Each row shows the scope's name, and its selected
 * flag picks orange text on white or dark text on the page colour.
 */
package com.velvodex.shop.activity.ui.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvodex.shop.R;
import com.velvodex.shop.model.BusinessScope;

import java.util.List;

/**
 * One column of BusinessScopeDialog and ShopTypeDialog2: the scope names, the selected one highlighted.
 */
public class BusinessScopeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BusinessScope> mList;

    public BusinessScopeAdapter(Context context, List<BusinessScope> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the column shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BusinessScope getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_area_list_item, parent, false);
        }
        BusinessScope scope = getItem(position);
        TextView name = convertView.findViewById(R.id.area_name);
        name.setText(scope.getName());
        // Both colours are reset on each bind, because convertView may come from a row that had
        // the opposite selection state.
        name.setTextColor(ContextCompat.getColor(mContext, scope.isSelected() ? R.color.color_FF7300 : R.color.color_333));
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, scope.isSelected() ? R.color.white : R.color.color_page));
        return convertView;
    }
}
