/*
 * Draws a span's text inside a rounded outline. getSize measures the text and stores the outline
 * width in mSize, and draw then uses that value as the right edge, so draw relies on getSize
 * having run first for the same text.
 */
package com.velvodex.shop.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 给文字绘制圆角边框的Span
 */
public class RoundedBorderSpan extends ReplacementSpan {

    private int textColor, bgColor, mRadius, mSize;

    /**
     * @param bgColor 边框颜色
     * @param textColor 标签文字颜色
     * @param mRadius 圆角半径
     */
    public RoundedBorderSpan(int bgColor, int textColor, int mRadius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = mRadius;
    }

    // 利用Paint的measureText获取文字宽度，再加上两侧圆角半径
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        // Example: text 40 px wide with a radius of 6 gives mSize 52 and a reserved width of 57,
        // leaving 5 px after the outline.
        return mSize + 5;
    }

    /**
     *  先绘制圆角边框，再在其中绘制缩小后的文字
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {

        // 记录当前Paint属性值
        int oldColor = paint.getColor();
        float oldWidth = paint.getStrokeWidth();
        float oldTextSize = paint.getTextSize();

        // 将Paint调整为绘制边框样式
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        // The rectangle is measured before the text size shrinks, so ascent and descent come from
        // the full-size font.
        RectF rectF = new RectF(x + 2.5f, // left
                y + oldTextSize * 0.075f + paint.ascent() - 2, // top
                x + mSize, // right
                y + paint.descent() - 2); // bottom
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);

        // 将Paint调整为绘制文字样式
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(oldWidth);
        paint.setTextSize(oldTextSize * 0.85f);

        // x 文字左对齐 === 左边线 + 偏移量
        float textWidth = oldTextSize *0.075f * (end-start);
        canvas.drawText(text, start, end, x + mRadius + textWidth, y - 2, paint);

        // 还原，免得影响其他文字
        paint.setColor(oldColor);
        paint.setTextSize(oldTextSize);
    }

}
