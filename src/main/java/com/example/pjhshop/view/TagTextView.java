/*
 * Builds a spannable string and sets it as the text. In it, each tag's characters are covered by
 * an ImageSpan showing a bitmap snapshot of an inflated tag layout, and each tag is followed by a
 * space; the plain content comes last. The tag words remain in the string under the span, so
 * copying the text returns them while the screen shows the drawn badge. Each call inflates,
 * measures and renders one view per tag.
 */
package com.example.pjhshop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvodex.shop.R;

import java.util.List;

/**
 * A TextView that shows tag labels in front of its text, each drawn from a small layout whose
 * TextView has the id tv_tag.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * tags.get(i) is shown with the layout tagLayouts.get(i); the two lists are read pairwise up to
     * the shorter one's size.
     */
    public void setContentAndTag(String content, List<String> tags, List<Integer> tagLayouts) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null list or mismatched sizes are not errors: null gives no tags, and e.g. 3 tags with
        // 2 layouts show only the first 2.
        int count = tags == null || tagLayouts == null ? 0 : Math.min(tags.size(), tagLayouts.size());
        for (int i = 0; i < count; i++) {
            int start = text.length();
            text.append(tags.get(i));
            text.setSpan(new ImageSpan(tagDrawable(tags.get(i), tagLayouts.get(i)), ImageSpan.ALIGN_BASELINE),
                    start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The space sits outside the span, so it renders as an ordinary text gap between
            // badges.
            text.append(" ");
        }
        if (content != null) {
            text.append(content);
        }
        setText(text);
    }

    private BitmapDrawable tagDrawable(String tag, int layoutId) {
        // Inflated with no parent, so the root's layout_width and layout_height are ignored and
        // only its content decides the size.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        TextView tagView = view.findViewById(R.id.tv_tag);
        if (tagView != null) {
            tagView.setText(tag);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // A view that measures 0 wide or tall is clamped to 1 px, since createBitmap rejects a
        // zero dimension.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        // layout must follow measure so that children have positions before draw paints them into
        // the bitmap.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // ImageSpan sizes itself from the drawable's bounds, so without them the badge would take
        // no width.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
