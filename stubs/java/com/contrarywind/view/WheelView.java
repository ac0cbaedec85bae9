// Stand-in for Android-PickerView's WheelView (com.contrarywind; not published in any registry
// served here): written from the app's callers. Not a 3-D wheel but a small scrolling list: one
// TextView per item (IPickerViewData.getPickerViewText(), else toString()), the current item in
// the centre colour with a divider line above and below it. Tapping an item makes it current and
// tells the OnItemSelectedListener, as the end of a fling does in the library; setCurrentItem()
// changes it silently. Item height = text size x line spacing multiplier; the view is as tall as
// the visible item count unless its layout gives it an exact height.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    private final LinearLayout column;
    private final Paint dividerPaint = new Paint();
    private final List<Object> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    private float textSizeSp = 18f, lineSpacingMultiplier = 1.6f;
    private int visibleCount = 5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setWillNotDraw(false);
        dividerPaint.setColor(0xFFD5D5D5);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<?> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        currentItem = Math.max(0, Math.min(currentItem, this.items.size() - 1));
        rebuild();
    }

    public void setCurrentItem(int index) {
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        restyle();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int color) { textColorCenter = color; restyle(); }

    public void setDividerColor(int color) { dividerPaint.setColor(color); invalidate(); }

    public void setTextSize(float sp) { textSizeSp = sp; rebuild(); }

    public void setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; rebuild(); }

    public void setItemsVisibleCount(int count) { visibleCount = Math.max(1, count); requestLayout(); }

    private int itemHeight() {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics())
                * Math.max(1f, lineSpacingMultiplier));
    }

    private void rebuild() {
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            Object item = items.get(i);
            TextView text = new TextView(getContext());
            text.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(textSizeSp);
            text.setSingleLine(true);
            text.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) listener.onItemSelected(index);
            });
            column.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
        }
        centrePadding(getHeight());
        restyle();
        requestLayout();
    }

    private void restyle() {
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == currentItem ? textColorCenter : textColorOut);
        }
        post(() -> scrollTo(0, currentItem * itemHeight()));
        invalidate();
    }

    /** Blank space above the first and below the last item, so that each can sit in the centre. */
    private void centrePadding(int height) {
        int pad = Math.max(0, ((height > 0 ? height : itemHeight() * visibleCount) - itemHeight()) / 2);
        column.setPadding(0, pad, 0, pad);
    }

    /** As tall as the visible item count, unless the layout gives an exact height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight() * visibleCount, MeasureSpec.EXACTLY);
        }
        centrePadding(MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        restyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getScrollY() + (getHeight() - itemHeight()) / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight(), getWidth(), top + itemHeight(), dividerPaint);
    }
}
