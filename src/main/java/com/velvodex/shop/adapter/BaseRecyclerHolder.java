/*
 * Base RecyclerView holder that caches the item's child views by id, so each found view is looked
 * up in itemView only once. Subclasses implement bindData to fill the holder for one position. The
 * typed getters cast the cached view, and the setters return the holder so calls can be chained.
 * addItemToFloatLayout builds one tag chip and chooses its colours by searching the colour string
 * for fixed words.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to view, filled lazily by findViewById. A lookup that finds nothing
     * stores null, so that id is searched again the next time.
     */
    private final SparseArray<View> mViews;
    private final Context mContext;

    public BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mViews = new SparseArray<View>();
    }

    public abstract void bindData(final int position, final T data);

    @SuppressWarnings({"unchecked"})
    private <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getView(int resId) {
        return findViewById(resId);
    }

    public TextView getTextView(int resId) {
        return (TextView) getView(resId);
    }

    public Button getButton(int resId) {
        return (Button) getView(resId);
    }

    public ImageView getImageView(int resId) {
        return (ImageView) getView(resId);
    }

    public ImageButton getImageButton(int resId) {
        return (ImageButton) getView(resId);
    }

    public EditText getEditText(int resId) {
        return (EditText) getView(resId);
    }

    /**
     * Returns this so calls can be chained, for example setText(...).setBackground(...).
     */
    public BaseRecyclerHolder setText(int viewId, String value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerHolder setBackground(int viewId, int resId) {
        View view = findViewById(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseRecyclerHolder setClickListener(int viewId, View.OnClickListener l) {
        View view = findViewById(viewId);
        view.setOnClickListener(l);
        return this;
    }

    public void addItemToFloatLayout(QMUIFloatLayout floatLayout, String color, String houseTag) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag, null);
        TextView tvTag = rootView.findViewById(R.id.shop_tag);

        // The checks run in order and match substrings, so "green" wins over any later word. A
        // non-null string with no matching word gets grey 707070 text on the f7f7f7 background.
        if (color != null) {
            if (color.contains("green")) {
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_008000));
                tvTag.setBackgroundResource(R.drawable.view_eafff0_bg_corners_8);
            } else if (color.contains("orange")) {
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_FF7300));
                tvTag.setBackgroundResource(R.drawable.view_fff7f0_bg_corners_8);
            }else if (color.contains("bule")) {
                tvTag.setTextColor(mContext.getResources().getColor(R.color.red_tv));
                tvTag.setBackgroundResource(R.drawable.view_eafff0_bg_corners_lanse);
            } else {
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_707070));
                tvTag.setBackgroundResource(R.drawable.view_f7f7f7_bg_corners_8);
                }
        } else {
            // A null colour changes only the text colour and keeps the background from
            // item_home_tag.
            tvTag.setTextColor(mContext.getResources().getColor(R.color.color_707070));
        }
        tvTag.setText(houseTag);
        // Each call appends one chip. A caller reusing the same float layout must clear it first,
        // or the tags pile up.
        floatLayout.addView(rootView);
    }

}
