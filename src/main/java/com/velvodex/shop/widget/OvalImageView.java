/*
 * onDraw clips the canvas to an oval inset by half the stroke width and draws the image inside it.
 * It then restores the canvas and strokes the same oval on top. The stroke is drawn last so the
 * image never covers it.
 */
package com.velvodex.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to the oval of its bounds, with a stroke of settable color round it.
 */
public class OvalImageView extends AppCompatImageView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final RectF mOval = new RectF();

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // 1.5dp in pixels, for example 3px at density 2.
        mStrokePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        mStrokePaint.setColor(0xffeeeeee);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Sets the stroke color (ARGB).
     */
    public void setStrokeColot(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view. For example, a 3px stroke insets the oval by 1.5px on each side.
        float half = mStrokePaint.getStrokeWidth() / 2f;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mClipPath.reset();
        mClipPath.addOval(mOval, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restores before the stroke is drawn; otherwise the clip would cut away the stroke's
        // outer half.
        canvas.restoreToCount(save);
        canvas.drawOval(mOval, mStrokePaint);
    }
}
