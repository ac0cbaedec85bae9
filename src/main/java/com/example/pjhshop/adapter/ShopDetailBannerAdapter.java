/*
 * Shop detail banner pager built on LoopAdapter: each ShopDetailBanner becomes a video page when
 * its type is 1 and an image page otherwise. Item clicks go to the OnItemClickListener passed up
 * to LoopAdapter. The selected page index is kept in possition, and getVideoPlayer exposes a
 * player built by getItemView.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.glideUtil.GlideUtils;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.util.StandardGSYVideoPlayerView;
import com.velvodex.shop.util.VideoUtils;
import com.velvodex.shop.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class ShopDetailBannerAdapter extends LoopAdapter<ShopDetailBanner> {
    private ImageView  cover;

    public ShopDetailBannerAdapter(Context context, List<ShopDetailBanner> datas, ViewPager viewPager, OnItemClickListener onItemClickListener) {
        super(context, datas, viewPager, onItemClickListener);
    }
    public int possition=0;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public void onPageSelected(int position) {
        this.possition = position;
        super.onPageSelected(position);
    }

    @Override
    protected View getItemView(Context mContext, ShopDetailBanner banner) {
        View view;
        // Each type-1 banner overwrites videoPlayer and imageFanhui, so after construction they
        // refer to the last video banner's views.
        if (banner.getType()==1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_video_banner, null,false);
            videoPlayer = view.findViewById(R.id.videoview_shop_detail);
            imageFanhui = view.findViewById(R.id.image_fanhui);

            VideoUtils.playAdVideo(mContext, videoPlayer,imageFanhui, banner.getImgUrl(), banner.getVideoUrl());


        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_banner_img);

            GlideUtils.loadImage(mContext, banner.getImgUrl(), imageView);
        }
        return view;
    }

    /**
     * These fields have no initializer, so the values getItemView sets while the LoopAdapter
     * constructor runs are kept. possition does have one, so it is reset to 0 after super returns.
     */
    private StandardGSYVideoPlayerView videoPlayer;
    private ImageView imageFanhui;

    public StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public ImageView getImageView() {
        return cover;
    }

}
