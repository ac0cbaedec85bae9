/*
 * Center-crops a bitmap with Glide's CenterCrop and then redraws it with rounded corners. The
 * corner radius is set once, in the constructor, from a value in dp. transform runs the parent
 * crop first and passes its output to roundCrop, which paints it into a bitmap of the same size
 * taken from Glide's pool or newly created. getId builds a string from the class name and the
 * rounded radius.
 */
package com.velvodex.shop.glideUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {
    /**
     * Corner radius in pixels; both constructors replace the 10f start value.
     */
    private float radius = 10f;

    public GlideRoundTransform(Context context) {
        this(context, 8);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels using the system display density: 8 dp at density 3.0 gives a 24
        // px radius. The context argument is not read.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null crop result is passed on as null, with no drawing.
        if (source == null) return null;

        // The target has the same size and ARGB_8888 format as the cropped source, so the shader
        // below maps the source pixels one to one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling never repeats, because the rectangle is exactly the bitmap size; the round
        // rect works as a mask over the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    /**
     * For example, a radius of 24.0 gives the class name followed by "24".
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
