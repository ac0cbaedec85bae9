/*
 * Shows a full-screen pager of shop media passed in the intent, with a title counter that follows
 * the visible page. List items with type 1 become video pages and every other item becomes a
 * zoomable photo page. onCreate reads the serialized banner list and the start index, then
 * initView builds one View per item in list order and hands the prebuilt views to
 * PhotoPagerAdapter. The adapter only attaches and detaches those views, so the page at index i is
 * always the view built from banner i.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.util.VideoUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ImageBigActivity extends BaseActivity {

    private ViewPager viewpager;
    /**
     * Zero-based index of the page to open first, read from the "position" extra, which defaults
     * to -1 when the extra is absent.
     */
    private int position;
    /**
     * Media items in display order; both the pager and the title counter read this list.
     */
    private List<ShopDetailBanner> mShopDetailBannerList;
    private int click = 0;
    private TextView textTitle;
    private TextView textTianjia;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_big);
        // The caller must put a serialized List of ShopDetailBanner under "urlList"; the lines
        // below dereference it without a null check.
        mShopDetailBannerList = (List<ShopDetailBanner>) getIntent().getSerializableExtra("urlList");
        position = getIntent().getIntExtra("position", -1);
        System.out.println("获取数据" + mShopDetailBannerList.toString() + "--" + position);
        initView();
    }


    private void initView() {
        textTitle = findViewById(R.id.text_title);
        // The counter is one-based: opening at position 2 of 5 banners shows (3/5).
        textTitle.setText("铺源照片(" + (position + 1) + "/" + mShopDetailBannerList.size() + ")");
        textTianjia = findViewById(R.id.text_tianjia);
        // The second title-bar text view is hidden on this screen.
        textTianjia.setVisibility(View.GONE);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        StandardGSYVideoPlayer videoView;
        ImageView image_fanhui;
        PhotoView image_miandarao;
        List<View> list = new ArrayList<>();
        // Builds one page per banner in list order, which keeps page indexes equal to banner
        // indexes.
        for (int i = 0; i < mShopDetailBannerList.size(); i++) {
            ShopDetailBanner shopDetailBanner = mShopDetailBannerList.get(i);
            View photoview;
            // Type 1 marks a video item: VideoUtils gets the cover image URL, the video URL and
            // the back image view inside the inflated video layout.
            if (shopDetailBanner.getType() == 1) {
                photoview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_video_banner, null, false);
                videoView = photoview.findViewById(R.id.videoview_shop_detail);
                image_fanhui = photoview.findViewById(R.id.image_fanhui);
                VideoUtils.playAdVideo(getApplicationContext(), videoView, image_fanhui, shopDetailBanner.getImgUrl(), shopDetailBanner.getVideoUrl());
            } else {
                photoview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_viewpager, null);
                image_miandarao = photoview.findViewById(R.id.image_miandarao);
                // Adjusting view bounds together with FIT_CENTER scales the whole image to fit the
                // page without cropping.
                image_miandarao.setAdjustViewBounds(true);
                image_miandarao.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the image asynchronously into the PhotoView, with the request tied
                // to this activity.
                Glide.with(this).load(shopDetailBanner.getImgUrl()).into(image_miandarao);

            }
            list.add(photoview);
            PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(list, mShopDetailBannerList);
            viewpager.setAdapter(photoPagerAdapter);
            viewpager.setCurrentItem(position);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Recomputes the counter from the newly selected index, in the same one-based
                    // form as the initial title.
                    textTitle.setText("铺源照片(" + (position + 1) + "/" + mShopDetailBannerList.size() + ")");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            photoPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pager adapter over views that were already built: it never inflates anything itself. The
     * banner list it receives is stored but not read here.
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
            // A null or empty view list gives zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; it stays in the list, so instantiateItem can
            // attach the same instance again later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Attaches the prebuilt view and returns that same view as the page key, so the
            // identity check in isViewFromObject matches it.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so it destroys the pages and rebuilds them from the list.
            return POSITION_NONE;
        }
    }


}
