/*
 * Shows a Baidu street-level panorama at coordinates from the intent, with an image marker placed
 * at a second coordinate pair, in portrait orientation only. onCreate makes sure the app-wide
 * BMapManager exists before setContentView inflates the PanoramaView, reads four doubles from the
 * intent and then builds the view in initView. Pause and resume are forwarded to the panorama
 * view. onDestroy removes its markers and destroys it before the activity itself is torn down.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.ImageMarker;
import com.baidu.lbsapi.panoramaview.OnTabMarkListener;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.Point;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;

/**
 * 全景页面
 */
public class PanoramaActivity extends BaseActivity {

    private PanoramaView mPanoView;
    private ImageView mBackImg;

    private double panoramaLatitude;
    private double panoramaLongitude;
    private double latitude;
    private double longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView, so the manager exists when the layout's PanoramaView is
        // inflated.
        initBMapManager();
        setContentView(R.layout.activity_panorama);
        changStatusIconCollor(false);
        // A missing extra defaults to 0, which places the panorama or marker at latitude 0 or
        // longitude 0.
        panoramaLatitude = getIntent().getDoubleExtra("panoramaLatitude", 0);
        panoramaLongitude = getIntent().getDoubleExtra("panoramaLongitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        Log.e("latitude==",latitude + "");
        Log.e("longitude==",longitude + "");

        initView();
    }

    private void initBMapManager() {
        App app = (App)this.getApplication();
        // The manager is stored on the App object and created only once per process; later screens
        // reuse it.
        if (app.mBMapManager == null) {
            app.mBMapManager = new BMapManager(app);
            app.mBMapManager.init(new App.MyGeneralListener());
        }
    }

    private void initView() {
        mPanoView = (PanoramaView)findViewById(R.id.panorama);
        mBackImg = findViewById(R.id.img_back);

        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        // Takes longitude before latitude, the reverse of the field order read in onCreate.
        mPanoView.setPanorama(panoramaLongitude,panoramaLatitude,2);
        ImageMarker mImageMarker = new ImageMarker();
        // Point also takes longitude first, so the marker sits at the intent's latitude and
        // longitude extras.
        mImageMarker.setMarkerPosition(new Point(longitude,latitude));
        mImageMarker.setMarkerHeight(2.3f);
        mImageMarker.setMarker(this.getResources().getDrawable(R.mipmap.ic_pano));//设置标注图标

        mImageMarker.setOnTabMarkListener( new OnTabMarkListener() {
            public void onTab(){
            };
        });
        mPanoView.addMarker(mImageMarker);
        mPanoView.setPanoramaViewListener( new PanoramaViewListener() {
            public void onLoadPanoramaBegin(){

            };
            public void onLoadPanoramaEnd(String json){

            };
            public void onLoadPanoramaError(String error){

            };
            public void onDescriptionLoadEnd(String json){

            };

            @Override
            public void onMessage(String info, int wValue) {

            }

            ;
            public void onMoveStart(){

            };
            public void onMoveEnd(){

            }public void onCustomMarkerClick(String arg0) {};
        });

        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanoramaActivity.this.finish();
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the panorama view pauses and resumes together with the activity.
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Markers are removed and the view destroyed before super.onDestroy, while the view is
        // still attached.
        mPanoView.removeAllMarker();
        mPanoView.destroy();
        super.onDestroy();
    }

}
