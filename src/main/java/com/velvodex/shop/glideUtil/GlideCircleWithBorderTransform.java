/*
 * A Glide bitmap transformation that circle-crops an image and then paints a ring of fixed pixel
 * width and color on the crop. The constructor turns the width from dp into pixels once, using the
 * screen density. equals, hashCode and updateDiskCacheKey all derive from that pixel width and the
 * color, so transforms whose rings look alike share Glide's memory and disk cache entries.
 */
package com.velvodex.shop.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle and draws a ring of the given width (dp) and color round it.
 */
public class GlideCircleWithBorderTransform extends BitmapTransformation {
    private static final String ID = "com.velvodex.shop.glideUtil.GlideCircleWithBorderTransform";

    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleWithBorderTransform(Context context, int borderWidthDp, int borderColor) {
        // Stored in pixels: for example, 2 dp at density 3 gives 6 px, which also makes it equal
        // to 3 dp at density 2.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidthDp;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of zero or less, from zero or negative dp, skips the ring and returns the plain
        // crop.
        if (mBorderWidth <= 0) {
            return circle;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mBorderWidth);
        paint.setColor(mBorderColor);
        // With a 120 px crop and a 6 px border the radius is (120 - 6) / 2 = 57, so the stroke
        // spans 54 to 60 and its outer edge meets the bitmap edge.
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // The stroke is centred on the path, so the radius is pulled in by half its width.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f,
                (size - mBorderWidth) / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleWithBorderTransform)) {
            return false;
        }
        GlideCircleWithBorderTransform other = (GlideCircleWithBorderTransform) o;
        // Compares the pixel width, not the dp passed in, so equal results on different screens
        // count as the same transform.
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal transforms always hash
        // alike.
        return (ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth)) * 31 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: the float bits of the width, then the color, so a change in either one
        // gives a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
    }
}
