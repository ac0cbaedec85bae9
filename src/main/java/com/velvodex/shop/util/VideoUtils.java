/*
 * Configures GSY video players for ad playback and grabs a frame from a video source. playAdVideo
 * builds player options on the given StandardGSYVideoPlayer, picks a cover image, hides the title
 * and back button and routes the fullscreen button to resolveFullBtn; the short overloads only
 * fill in looping, caching and mute defaults. startAdPlay shows and starts a GSYADVideoPlayer and
 * carries fullscreen over from the detail player. Mute is set on the GSYVideoManager instance
 * rather than on the player object.
 */
package com.velvodex.shop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.GSYADVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoUtils {

    private static final String TAG = "VideoUtils";

    /**
     * @param context
     * @param detailPlayer
     * @param iv
     * @param imgUrl
     * @param url
     * @param looping
     * @param cacheWithPlay
     * @param isNeedMute
     */
    public static void playAdVideo(Context context, StandardGSYVideoPlayer detailPlayer,
                                   ImageView iv, String imgUrl, String url,
                                   boolean looping, boolean cacheWithPlay, boolean isNeedMute) {
        //增加封面
        ImageView thumbView = new ImageView(context);
        // Without a cover URL the thumbnail is taken from the video itself through
        // GlideUtils.localVideoImg; otherwise the cover URL is loaded.
        if (TextUtils.isEmpty(imgUrl)) {
            GlideUtils.localVideoImg(context, url, thumbView);
        } else {
            GlideUtils.loadImage(context, imgUrl, thumbView);
        }
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setThumbImageView(thumbView)
                .setUrl(url)
                .setIsTouchWigetFull(true)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(false)
                .setIsTouchWiget(false)
                .setCacheWithPlay(cacheWithPlay)
                .setRotateViewAuto(false)
                .setLooping(looping)
                .setThumbPlay(true)
                .setHideKey(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Mute is applied once playback is prepared rather than at build time, and
                    // applied again when leaving fullscreen.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        GSYVideoManager.instance().setNeedMute(isNeedMute);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(isNeedMute);
                    }

                    // Fullscreen always plays with sound, whatever isNeedMute says.
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                }).build(detailPlayer);
        //隐藏title
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // Replaces the player's default fullscreen handling with resolveFullBtn.
        detailPlayer.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(context, detailPlayer));
    }

    public static void playAdVideo(Context context, StandardGSYVideoPlayer detailPlayer,
                                   ImageView iv, String imgUrl, String url) {
        // Defaults: loop, no caching while playing, sound on.
        playAdVideo(context, detailPlayer, iv, imgUrl, url, true, false, false);
    }

    public static void playAdVideo(Context context, StandardGSYVideoPlayer detailPlayer,
                                   ImageView iv, String imgUrl, String url, boolean looping) {
        // Unlike the shorter overload, this one caches while playing.
        playAdVideo(context, detailPlayer, iv, imgUrl, url, looping, true, false);
    }

    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Any failure to open the source or grab a frame yields null; IllegalArgumentException
            // is itself a RuntimeException, so both catches give the same result, and the finally
            // block still releases the retriever on those early returns.
            media.setDataSource(url);
            //获取视频帧图片
            bitmap = media.getFrameAtTime();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            try {
                media.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 启动广告视频
     *
     * @param context
     * @param advanceVideoPlayer
     * @param detailPlayer
     */
    public static void startAdPlay(Context context, GSYADVideoPlayer advanceVideoPlayer,
                                   StandardGSYVideoPlayer detailPlayer) {
        advanceVideoPlayer.setVisibility(View.VISIBLE);
        advanceVideoPlayer.startPlayLogic();

        // When the detail player is in fullscreen, the ad player goes fullscreen too and takes
        // over the system UI visibility saved before that fullscreen began, so both players share
        // the same pre-fullscreen state.
        if (detailPlayer.getCurrentPlayer().isIfCurrentIsFullscreen()) {
            VideoUtils.resolveFullBtn(context, advanceVideoPlayer);
            advanceVideoPlayer.setSaveBeforeFullSystemUiVisibility(detailPlayer.getSaveBeforeFullSystemUiVisibility());
        }
    }

    public static void resolveFullBtn(Context context, final StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(context, false, false);
    }
}
