/*
 * Builds the pages of a looping banner pager from a list of banner items. getItemView makes one
 * page per item: type 1 inflates a video layout and hands its player, a back image and both URLs
 * to VideoUtils.playAdVideo, while any other type inflates an image layout and loads the image URL
 * with Glide. onPageSelected records the selected position before passing it on to the superclass.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velvodex.shop.R;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.util.StandardGSYVideoPlayerView;
import com.velvodex.shop.util.VideoUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ShopDetailBannerAdapter extends LoopAdapter<ShopDetailBanner> {
    /**
     * Set each time a type 1 item's view is built, so it holds the player of the most recently
     * built video page, not necessarily the selected one; null until one is built.
     */
    private StandardGSYVideoPlayerView videoPlayer;
    private ImageView imageFanhui;
    private ImageView cover;
    /**
     * Position from the latest onPageSelected call, stored before the superclass handles the call;
     * 0 until a page is selected.
     */
    public int possition = 0;


    public ShopDetailBannerAdapter(Context ctr, List<ShopDetailBanner> list, ViewPager vp, OnItemClickListener listener) {
        super(ctr, list, vp, listener);
    }

    @Override
    public void onPageSelected(int position) {
        possition = position;
        super.onPageSelected(position);
    }

    @Override
    protected View getItemView(Context ctr, ShopDetailBanner item) {
        View view;
        // Only type 1 takes the video branch; every other type value falls through to the image
        // layout.
        if (item.getType() == 1) {
            view = LayoutInflater.from(ctr).inflate(R.layout.item_video_banner, null, false);
            videoPlayer = view.findViewById(R.id.videoview_shop_detail);
            imageFanhui = view.findViewById(R.id.image_fanhui);
            VideoUtils.playAdVideo(ctr, videoPlayer, imageFanhui, item.getImgUrl(),item.getVideoUrl());
        } else {
            view = LayoutInflater.from(ctr).inflate(R.layout.item_banner, null);
            ImageView imageView = view.findViewById(R.id.item_banner_img);
            Glide.with(ctr)
                    .load(item.getImgUrl())
                    .into(imageView);
        }
        return view;
    }

    public StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public ImageView getImageView() {
        return cover;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
