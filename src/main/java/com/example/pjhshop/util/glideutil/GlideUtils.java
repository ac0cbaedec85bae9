/*
 * Static helpers that wrap Glide to load images into ImageViews, each building a RequestOptions
 * chain and then running Glide.with(context).load(...).apply(options).into(view). The variants
 * differ in cache policy, animation, size and transformation (circle, rounded corners, blur,
 * grayscale), and most share the placeholder and error drawables held in the two constants.
 * resultBitmap and downloadImage instead wait on Glide's submit() future to get a Bitmap or a
 * cached File. loadGif uses a custom target so it can set a loop count before starting playback.
 */
package com.example.pjhshop.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvodex.shop.util.StringUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Drawable resource shown while most loads are in flight; the rounded, blur and grayscale
     * loaders name the same resource directly.
     */
    public static final int placeholderSoWhite = com.velvodex.shop.R.mipmap.moren_new;
    /**
     * Color resource shown when a load fails, used by most loaders except the circle and
     * fixed-corner ones.
     */
    public static final int errorSoWhite = com.just.agentweb.R.color.white;

    /***
     * 设置正常常规图片（默认加载动画，开启缓存）
     */
    public static void loadImage(Context context, String urlStr, ImageView imageView) {
        // A non-empty URL is loaded from the network or cache; otherwise a bundled mipmap is
        // loaded with the same options, so the view never keeps stale content.
        if(!StringUtils.isEmpty(urlStr)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderSoWhite)
                    .error(errorSoWhite)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context)
                    .load(urlStr)
                    .apply(options)
                    .into(imageView);
        }else{
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholderSoWhite)
                    .error(errorSoWhite)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            Glide.with(context)
                    .load(com.velvodex.shop.R.mipmap.jiazaitu_moren)
                    .apply(options)
                    .into(imageView);
        }
    }

    /***
     * 设置预览图片（默认加载动画，开启缓存）
     */
    public static void previewImage(Context context, Uri uri, ImageView imageView){
        // dontTransform keeps the picked image at its own aspect ratio; no placeholder is set, so
        // the view keeps its old content until the load finishes.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .error(errorSoWhite)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /***
     * 设置本地图片（无加载动画）
     */
    public static void localImage(Context context, Drawable drawable, ImageView imageView){
        // dontAnimate skips Glide's cross-fade, so an in-memory drawable appears at once.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .dontAnimate();

        Glide.with(context)
                .load(drawable)
                .apply(options)
                .into(imageView);
    }

    /***
     * 设置本地图片（无加载动画）
     */
    public static void localBitmapImage(Context context, Bitmap bitmap, ImageView imageView){
        // Same options as localImage, applied to a Bitmap the caller already holds.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .dontAnimate();

        Glide.with(context)
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }


    /**
     * 获取视频第一帧图片
     * @param context
     * @param path
     * @param imageView
     */
    public static void localVideoImg(Context context, String path, ImageView imageView){

        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .dontAnimate();

        // Glide reads frame times in microseconds, so 3000 takes the frame at 3 ms into the video.
        RequestOptions requestOptions = new RequestOptions().frame(3000).centerCrop();
        // setDefaultRequestOptions is set on the RequestManager returned for this context, and the
        // per-call options are applied on top of it.
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(path)
                .apply(options)
                .into(imageView);
    }


    /**
     * Shared by every call to resultBitmap; each load overwrites it.
     */
    private static Bitmap mBitmap;

    /**
     * 加载图片并缩放为60x60，返回这张图片
     * It waits for the load, so it must be called off the main thread (Glide throws there). A
     * failed load gives null.
     * @param context
     * @param path
     * @return
     */
    public static Bitmap resultBitmap(Context context, String path){

        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .dontAnimate();

        try {
            // submit().get() blocks until Glide has decoded the full-size bitmap or the load has
            // failed.
            Bitmap resource = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .submit()
                    .get();
            // Both sides are forced to 60 pixels whatever the source shape: a 120x60 image becomes
            // 60x60, squeezed to half its width. The true flag filters while scaling.
            mBitmap=Bitmap.createScaledBitmap(resource, 60,60,true);
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted wait or a failed load returns null and leaves mBitmap holding the
            // previous result.
            return null;
        }
        return mBitmap;
    }

    /***
     * 设置指定大小图片（无加载动画，开启缓存）
     */
    public static void loadImageSize(Context context, String urlStr, ImageView imageView, int width, int height){
        // override fixes the decoded size in pixels, e.g. 200x200 decodes and crops to 200x200
        // whatever the view measures.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    /***
     * 设置常规图片（跳过内存缓存，无加载动画）
     */
    public static void loadImageSizekipMemoryCache(Context context, String urlStr, ImageView imageView){
        // skipMemoryCache forces a reload through the disk cache on each call, and
        // DiskCacheStrategy.ALL stores both the original data and the decoded result there.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderSoWhite)
                .error(errorSoWhite)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    //设置圆形图片
    public static void loadCircleImage(Context context, String urlStr, ImageView imageView){
        // Placeholder and error both use the head icon, so a missing or failed avatar shows the
        // same default.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(com.velvodex.shop.R.mipmap.icon_head)
                .error(com.velvodex.shop.R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    /***
     * 预加载一张图片
     * @param context 上下文
     * @param url 图片url
     */
    public static void preloadImage(Context context, String url) {
        // preload() decodes at the source size into Glide's caches without a target, so a later
        // load of the same URL can be served from cache.
        Glide.with(context).load(url).preload();
    }


    /**
     * 设置圆角
     * @param context
     * @param urlStr
     * @param imageView
     */

    public static void loadRoundCircleImage(Context context, String urlStr, ImageView imageView){
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(com.velvodex.shop.R.mipmap.moren_new)
                .error(com.velvodex.shop.R.mipmap.moren_new);
        // transform replaces the centerCrop set above; CenterCrop runs first so the 20-pixel
        // corners are rounded on the cropped bounds, not the original image.
        RequestOptions options = myOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }
    /**
     * 设置自定义圆角
     * @param context
     * @param urlStr
     * @param imageView
     */
    public static void loadCustRoundCircleImage(Context context, String urlStr, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType){
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(com.velvodex.shop.R.mipmap.moren_new)
                .error(errorSoWhite);
        // Margin 0 keeps the image edge-to-edge; cornerType picks which corners get the caller's
        // radius in pixels.
        RequestOptions options = myOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    /**
     * 设置高斯模糊
     * @param context
     * @param urlStr
     * @param imageView
     */
    public static void loadBlurImage(Context context, String urlStr, ImageView imageView){
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(com.velvodex.shop.R.mipmap.moren_new)
                .error(errorSoWhite);
        // CenterCrop runs before the blur of radius 80, so the blur covers exactly the cropped
        // area.
        RequestOptions options = myOptions.transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(80)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    /**
     * 设置灰色
     * @param context
     * @param urlStr
     * @param imageView
     */
    public static void loadBlackImage(Context context, String urlStr, ImageView imageView){
        // Priority.HIGH lets this request run ahead of normal-priority loads waiting in Glide's
        // queue.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(com.velvodex.shop.R.mipmap.moren_new)
                .error(errorSoWhite)
                .priority(Priority.HIGH);
        // The grayscale filter runs after the crop, so only the visible area is converted.
        RequestOptions options = myOptions.transform(new MultiTransformation<>(new CenterCrop(), new GrayscaleTransformation()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();

        Glide.with(context)
                .load(urlStr)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载gif文件, 并指定循环次数
     *
     * @param context   上下文
     * @param res       gif资源id
     * @param imageView 给哪个ImageView加载
     * @param loopCount 循环次数
     */
    public static void loadGif(Context context, final int res, final ImageView imageView, final int loopCount) {
        // A SimpleTarget is used instead of into(imageView) so the drawable can be configured
        // before it is shown.
        Glide.with(context)
                .load(res)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only a GifDrawable is handled; a still image decoded from res is never
                        // set on the view.
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // Glide's GifDrawable uses -1 to loop forever and 0 for the loop count
                            // stored in the file.
                            gifDrawable.setLoopCount(loopCount);
                            imageView.setImageDrawable(resource);
                            // start() comes after setImageDrawable so the animation starts once it
                            // is attached to the view.
                            gifDrawable.start();
                        }
                    }
                });
    }


    /**
     * 由于在主线程对图片进行下载是不允许的 所以创建一个子线程
     */
    public void downloadImage(Context context, String url){
        // Runs on a new thread because target.get() blocks until the file is ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //在子线程中 图片下载完毕后的文件
                    FutureTarget<File> target = Glide.with(context)
                            .asFile().
                                    load(url)
                            .submit();
                    // asFile gives the file Glide keeps in its disk cache rather than a copy saved
                    // elsewhere.
                    File imageFile = target.get();
                    Log.d("logcat","下载好的图片文件路径="+imageFile.getPath());
                } catch (Exception e) {
                    // Failures are only printed; the caller gets no result or signal either way.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
