/*
 * Flattens a list of groups into one RecyclerView row sequence in which each group takes one
 * header row followed by its children. locate maps an adapter position back to a group and child
 * index by walking the groups from the start. View types, binding and clicks all rely on it, so
 * each lookup costs time linear in the number of groups. Click listeners are set once per holder
 * and resolve the row when the click happens.
 */
package com.velvodex.shop.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups, each shown as a header row followed by its child rows. Subclasses create and
 * bind both kinds of row and say how many children a group has.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Groups in display order. They change only through replaceAllItems and addItem, and each
     * change is followed by a full refresh.
     */
    private final List<G> mGroups = new ArrayList<>();
    private OnGroupClickListener mGroupClickListener;
    private OnChildClickListener mChildClickListener;

    public interface OnGroupClickListener {
        void onGroupItemClick(View view, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int groupPosition, int childPosition);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        mGroupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mChildClickListener = listener;
    }

    /**
     * Replaces every group with the response's groups; a null response clears the list.
     */
    public void replaceAllItems(ListResponse<G> response) {
        // The list is cleared first, so a null response or null data still leaves it empty and
        // still notifies the view.
        mGroups.clear();
        if (response != null && response.getData() != null) {
            mGroups.addAll(response.getData());
        }
        notifyDataSetChanged();
    }

    public void addItem(ListResponse<G> response) {
        // Unlike replaceAllItems, a null response here changes nothing and sends no refresh.
        if (response != null && response.getData() != null) {
            mGroups.addAll(response.getData());
            notifyDataSetChanged();
        }
    }

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract int getChildCount(G group);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    /**
     * Rows of all groups: one header per group plus its children.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : mGroups) {
            // The 1 counts the header row. For example, groups with 2 and 0 children give 3 + 1 =
            // 4 rows.
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = viewType == TYPE_GROUP
                ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a recycled holder reports its current row.
            // NO_POSITION occurs while the layout is changing and is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int[] place = locate(position);
            if (place[1] < 0) {
                if (mGroupClickListener != null) {
                    mGroupClickListener.onGroupItemClick(v, place[0]);
                }
            } else if (mChildClickListener != null) {
                mChildClickListener.onChildClick(v, place[0], place[1]);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            // These casts hold because onCreateViewHolder used the same header test to choose
            // between a group holder and a child holder.
            onBindGroupViewHolder((GVH) holder, place[0]);
        } else {
            onBindChildViewHolder((CVH) holder, place[0], place[1]);
        }
    }

    /**
     * {groupPosition, childPosition} of an adapter position; childPosition is -1 for a header.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < mGroups.size(); group++) {
            // For groups with 2 and 0 children, position 0 gives {0,-1}, position 2 gives {0,1}
            // and position 3 gives {1,-1}.
            int rows = 1 + getChildCount(mGroups.get(group));
            if (position < start + rows) {
                return new int[]{group, position - start - 1};
            }
            start += rows;
        }
        // Reached when the walk passes every group, for example position 4 with the four rows
        // above; start then equals the row count.
        throw new IndexOutOfBoundsException("position " + position + ", rows " + start);
    }
}
