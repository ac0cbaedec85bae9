/*
 * Full-screen gallery for a shop's banner items, opened with a serialized list under "urlList" and
 * a start index under "position". Each item becomes a page view built in advance: a video player
 * for type 1, otherwise a zoomable PhotoView loaded by Glide. PhotoPagerAdapter only adds and
 * removes those views, and a page listener keeps the "current/total" title in step with the pager.
 */
package com.example.pjhshop.ui.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.VideoUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.velvodex.shop.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ImageBigActivity extends BaseActivity {
    private int click = 0;
    private ViewPager viewpager;
    private TextView textTitle,textTianjia;
    private List<ShopDetailBanner> mShopDetailBannerList;
    /**
     * Index of the first page to show; it reads -1 when the intent carries no "position" extra.
     */
    private int position;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_big);
        // The list is dereferenced just below for logging and again for the title and pages, so
        // the intent must carry it.
        mShopDetailBannerList = (List<ShopDetailBanner>) getIntent().getSerializableExtra("urlList");
        position = getIntent().getIntExtra("position", -1);
        System.out.println("获取数据"+mShopDetailBannerList.toString()+"--"+position);
        FrameLayout frameLayout = findViewById(R.id.layout_gradual);
        int status_height = StatusBarUtils.getStatusBarHeight(this);
        // Full width and exactly as tall as the status bar, so the gradient strip covers only that
        // band.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, status_height);
        frameLayout.setLayoutParams(layoutParams);
        initView();
    }
    private void initView() {
        textTitle = findViewById(R.id.textTitleBiaoTi);
        // The title is one-based, so position 2 in a list of 5 items shows "(3/5)".
        textTitle.setText("铺源照片("+(position+1)+"/"+mShopDetailBannerList.size()+")");
        viewpager = findViewById(R.id.viewpager);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < mShopDetailBannerList.size(); i++) {
            ShopDetailBanner shopDetailBanner = mShopDetailBannerList.get(i);
            View view;
            // Type 1 items get a video page built from both the cover image URL and the video URL;
            // every other type is shown as a still image.
            if (shopDetailBanner.getType()==1){
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_video_banner, null, false);
                StandardGSYVideoPlayer player = view.findViewById(R.id.videoview_shop_detail);
                ImageView imageView = view.findViewById(R.id.image_fanhui);
                VideoUtils.playAdVideo(getApplicationContext(),player,imageView,shopDetailBanner.getImgUrl(),shopDetailBanner.getVideoUrl());
            }else {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_viewpager, null);
                PhotoView photoView = view.findViewById(R.id.image_miandarao);
                photoView.setAdjustViewBounds(true);
                // FIT_CENTER with adjusted bounds shows the whole picture before any pinch zoom.
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(this).load(shopDetailBanner.getImgUrl()).into(photoView);
            }
            viewList.add(view);
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(viewList, mShopDetailBannerList);
            viewpager.setAdapter(adapter);
            viewpager.setCurrentItem(position);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
                @Override
                public void onPageSelected(int position) {
                    // This callback's position parameter shadows the field, so the title follows
                    // the page the user swiped to while the field keeps the start index.
                    textTitle.setText("铺源照片("+(position+1)+"/"+mShopDetailBannerList.size()+")");
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Serves views created in advance instead of inflating per position; the views stay in the
     * list, so a page removed by destroyItem can be added again later.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        private List<View> list;
        private List<ShopDetailBanner> mShopDetailBannerList;

        public PhotoPagerAdapter(List<View> list, List<ShopDetailBanner> mShopDetailBannerList) {
            this.list = list;
            this.mShopDetailBannerList = mShopDetailBannerList;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both give zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and re-instantiate all pages,
            // which stays cheap because instantiateItem only re-adds an existing view.
            return POSITION_NONE;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
