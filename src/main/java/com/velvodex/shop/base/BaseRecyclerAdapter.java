/*
 * Generic RecyclerView adapter that keeps its own list of items and tells the RecyclerView about
 * each change. Subclasses supply the item layout through getItemLayoutId and fill each holder in
 * bindData. Click and long-click listeners are read when holders are created, so set them before
 * the list first lays out. Every position has its own view type, and that number reaches
 * getItemLayoutId as viewType.
 */
package com.velvodex.shop.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.adapter.BaseRecyclerHolder;
import com.velvodex.shop.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Constructor and setData copy the caller's elements in, so later changes to the caller's list
     * do not reach the adapter.
     */
    private final List<T> mData = new ArrayList<>();

    /**
     * A null datas gives an empty adapter.
     */
    public BaseRecyclerAdapter(Context context, @Nullable List<T> datas) {
        if (datas != null) {
            mData.addAll(datas);
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void replaceAllItems(List<T> content) {
        // The ternary passes content through unchanged, so null clears all items.
        setData(content == null ? null : content);
    }

    public void setData(List<T> content) {
        mData.clear();
        if (content != null) {
            mData.addAll(content);
        }
        // A full refresh, because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(mContext,
                mInflater.inflate(getItemLayoutId(viewType), parent, false));

        // A listener set after a holder is created never reaches that holder.
        if (mClickListener != null) {
            // getLayoutPosition is read at click time, so the position reflects inserts and
            // removals made after binding.
            holder.itemView.setOnClickListener(view -> mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition()));
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                mLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is reused
        // only at the same position. For example, row 3 gets viewType 3.
        return position;
    }

    /**
     * Receives the adapter position as viewType, because getItemViewType returns the position.
     */
    public abstract int getItemLayoutId(int viewType);

    /**
     * 各个子类去实现自己的数据绑定逻辑
     *
     */
    public abstract void bindData(BaseRecyclerHolder holder, int position, T item);

    /**
     * id is an index into the item list and must be in range.
     */
    public T getItem(int id) {
        return mData.get(id);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void add(int position, T item) {
        mData.add(position, item);  //将数据插在Adapter中集合的某个位置
        notifyItemInserted(position); //通知UI界面的局部更新
    }

    /**
     * items must be non-null, because List.addAll throws NullPointerException on null.
     */
    public void prepend(List<T> items) {
        mData.addAll(0, items);  //将数据插在Adapter中集合的开头
        notifyDataSetChanged(); //通知UI界面整体刷新
    }

    public void addItem(List<T> items) {
        // The ternary leaves items unchanged, so a null list still reaches append.
        append(items == null ? null : items);
    }

    /**
     * items must be non-null, or addAll throws NullPointerException.
     */
    public void append(List<T> items) {
        mData.addAll(items);  //将数据添加到Adapter中集合的末尾
        notifyDataSetChanged(); //通知UI界面整体刷新
    }


    /**
     * Same bounds rule as remove.
     */
    public void delete(int position) {
        mData.remove(position); //从Adapter中集合移除数据
        notifyItemRemoved(position);//通知UI界面的局部更新
    }
    /**
     * While these are null, onCreateViewHolder attaches no click handling.
     */
    protected OnItemClickListener mClickListener;
    protected OnItemLongClickListener mLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }
}
