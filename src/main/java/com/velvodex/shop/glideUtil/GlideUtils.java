/*
 * Static helpers that wrap Glide requests. Each builds RequestOptions (placeholder, error
 * drawable, crop, cache strategy, effects) and loads a URL, Uri, drawable, bitmap, resource id or
 * video path into an ImageView. Most calls are asynchronous and return at once. resultBitmap
 * instead blocks for a scaled bitmap and keeps it in the shared static mBitmap. downloadImage, the
 * only instance method, fetches a file on its own thread. The effect helpers pass CenterCrop
 * together with one effect to transform(), so the crop runs before the rounding, blur or
 * grayscale.
 */
package com.velvodex.shop.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Last bitmap made by resultBitmap; one slot shared by all callers and overwritten by each
     * successful call.
     */
    private static Bitmap mBitmap;
    /**
     * Resource ids that match the error and placeholder values the methods below write out inline.
     */
    public static final int errorSoWhite = com.just.agentweb.R.color.white;
    public static final int placeholderSoWhite = R.mipmap.moren_new;
    /**
     * 默认显示一张图片，不进行处理
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // When StringUtils.isEmpty reports the url empty, the bundled jiazaitu_moren resource is
        // loaded with the same options instead of a network request.
        if (!StringUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.moren_new)
                    .error(com.just.agentweb.R.color.white)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.moren_new)
                    .error(com.just.agentweb.R.color.white)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context).load(R.mipmap.jiazaitu_moren).apply(options).into(imageView);
        }

    }
    /**
     * dontTransform shows the Uri's image without cropping; only an error color is set, with no
     * placeholder.
     */
    public static void previewImage(Context context, Uri url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .error(com.just.agentweb.R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * The drawable is given to Glide directly, and dontAnimate drops the crossfade, so the image
     * appears at once.
     */
    public static void localImage(Context context, Drawable imgId, ImageView imageView) {
        RequestOptions optionsBring = new RequestOptions()
                .dontTransform()//表示优先使用原图,保持最佳属性
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .dontAnimate();
        Glide.with(context).load(imgId).apply(optionsBring).into(imageView);
    }

    public static void localBitmapImage(Context context, Bitmap bitmap, ImageView imageView) {
        RequestOptions optionsBring = new RequestOptions()
                .dontTransform()//表示优先使用原图,保持最佳属性
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .dontAnimate();
        Glide.with(context).load(bitmap).apply(optionsBring).into(imageView);
    }

    /**
     * Shows one still frame decoded from the video instead of playing it.
     */
    public static void localVideoImg(Context context, String videoPath, ImageView imageView) {
        RequestOptions optionsBring = new RequestOptions()
                .dontTransform()//表示优先使用原图,保持最佳属性
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .dontAnimate();
        // frame() takes microseconds, so 3000L picks the frame 3 ms into the video.
        // The frame and centerCrop options apply to this load only.
        Glide.with(context)
                .load(videoPath).apply(new RequestOptions().frame(3000L).centerCrop()).apply(optionsBring)
                .into(imageView);
    }

    /**
     * Scales to exactly 60x60 px whatever the aspect ratio, so a 120x80 image is squeezed
     * horizontally into a square.
     */
    public static   Bitmap resultBitmap(Context context, String url) {
        RequestOptions optionsBring = new RequestOptions()
                .dontTransform()//表示优先使用原图,保持最佳属性
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .dontAnimate();
        // Waits for this url's bitmap, so it must be called off the main thread (Glide throws
        // there). A failed load gives null.
        try {
            Bitmap resource = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(optionsBring)
                    .submit()
                    .get();
            // The filter flag true gives smoother, filtered scaling.
            mBitmap = Bitmap.createScaledBitmap(resource, 60, 60, true);
        } catch (InterruptedException | ExecutionException e) {
            // On failure mBitmap keeps any earlier result, but null is returned.
            return null;
        }
        return mBitmap;
    }

    /**
     * override sets the decode size in pixels, and centerCrop then fills exactly imageWidth by
     * imageHeight, e.g. 200x100 for a banner slot.
     */
    public static void loadImageSize(Context context, String url, ImageView imageView, int imageWidth, int imageHeight) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .override(imageWidth, imageHeight)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);

    }


    /**
     * 默认显示一张图片，不进行处理
     */
    public static void loadImageSizekipMemoryCache(Context context, String url, ImageView imageView) {
        // The memory cache is bypassed on every load, but DiskCacheStrategy.ALL keeps both the
        // source and the decoded data on disk, so repeat loads read from disk, not the network.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.moren_new)
                .error(com.just.agentweb.R.color.white)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);


    }

    /**
     * 显示圆形的图片
     *
     */
    public static void loadCircleImage(Context context, String model, ImageView img) {
        // icon_head is both the placeholder and the error image, so a missing or failed avatar
        // shows the default head icon.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(context).load(model).apply(options).into(img);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context, String imageUrl) {
        // Fetches with no view attached, filling Glide's caches so that a later load of the same
        // URL can start from them.
        Glide.with(context).load(imageUrl).preload();
    }


    //        RoundedCorners 圆角
    public static void loadRoundCircleImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren_new)       //占位图，请求url之前展示，在请求中隐藏
                .error(R.mipmap.moren_new);            //如果请求url失败（图片丢失，无网络），则展示异常图片。
        // transform() replaces the transformation chosen above. CenterCrop first sizes the bitmap
        // to the view, then RoundedCorners(20) rounds it with a 20 px radius, so the corners sit
        // on the visible edges.
        RequestOptions options = requestOptions.transform(new CenterCrop(), new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(imageUrl).apply(options).into(imageView);

    }

    /**
     * The int named mipmap is passed as RoundedCornersTransformation's corner radius with a margin
     * of 0, and cornerType picks which corners are rounded.
     */
    public static void loadCustRoundCircleImage(Context context, String imageUrl, ImageView imageView, int mipmap, RoundedCornersTransformation.CornerType cornerType) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren_new)       //占位图，请求url之前展示，在请求中隐藏
                .error(com.just.agentweb.R.color.white);            //如果请求url失败（图片丢失，无网络），则展示异常图片。
        RequestOptions options = null;
        options = requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(mipmap, 0, cornerType))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


    public static void loadBlurImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions view = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren_new)       //占位图，请求url之前展示，在请求中隐藏
                .error(com.just.agentweb.R.color.white);            //如果请求url失败（图片丢失，无网络），则展示异常图片。
        // The blur radius of 80 is applied after the crop, so it works on a bitmap already sized
        // to the view.
        RequestOptions view2 = view.transform(new CenterCrop(), new BlurTransformation(80))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(view2).into(imageView);

    }

    public static void loadBlackImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren_new)       //占位图，请求url之前展示，在请求中隐藏
                .error(com.just.agentweb.R.color.white)            //如果请求url失败（图片丢失，无网络），则展示异常图片。
                .priority(Priority.HIGH);
        // Priority.HIGH asks Glide to start this request before normal-priority ones;
        // GrayscaleTransformation removes colour after the crop.
        RequestOptions options2 = requestOptions.transform(new CenterCrop(), new GrayscaleTransformation())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context).load(imageUrl).apply(options2).into(imageView);

    }

    /**
     * 加载GIF图片
     *
     * @param context         context
     * @param id              资源id
     * @param imageView       目标imageView
     * @param circulationTime 循环次数
     */
    public static void loadGif(Context context, int id, ImageView imageView,int circulationTime) {
        // A SimpleTarget is used instead of into(imageView) so that the GIF can be set up before
        // display. A resource that does not decode as a GifDrawable is ignored, and the view is
        // left unchanged.
        Glide.with(context).load(id).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                if (drawable instanceof GifDrawable) {
                    GifDrawable gift = (GifDrawable) drawable;
                    // The loop count is set before start(); for example 1 plays once, and
                    // GifDrawable.LOOP_FOREVER repeats without end.
                    gift.setLoopCount(circulationTime);//循环次数
                    imageView.setImageDrawable(drawable);
                    gift.start();
                }
            }
        });
    }

    /**
     * Needs a GlideUtils instance. It runs on a new thread because future.get() blocks until
     * asFile has downloaded the image into Glide's disk cache. Errors are only printed, and the
     * file path is only logged.
     */
    public void downloadImage(Context context, final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<File> future = Glide.with(context).asFile().load(url).submit();
                    File sourceFile = future.get();
                    String filePath = sourceFile.getPath();
                    Log.d("logcat", "下载好的图片文件路径="+filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
