package com.velvodex.shop.recyclerViewUtil;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Adds the same space (px) round every item, read from the keys "top_space", "bottom_space",
 * "left_space" and "right_space"; a missing key means 0.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mTop;
    private final int mBottom;
    private final int mLeft;
    private final int mRight;

    public SpacesItemDecoration(Map<String, Integer> spaces) {
        mTop = valueOf(spaces, "top_space");
        mBottom = valueOf(spaces, "bottom_space");
        mLeft = valueOf(spaces, "left_space");
        mRight = valueOf(spaces, "right_space");
    }

    /**
     * The list the decoration is made for is named by the callers; the spacing is the same.
     */
    public SpacesItemDecoration(Context context, RecyclerView recyclerView, Map<String, Integer> spaces) {
        this(spaces);
    }

    private static int valueOf(Map<String, Integer> spaces, String key) {
        Integer value = spaces == null ? null : spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
