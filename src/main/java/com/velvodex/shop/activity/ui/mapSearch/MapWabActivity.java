/*
 * Shows a web map for the city code passed in the intent inside a WebView, and turns some of the
 * page's navigations into app actions. onCreate reads cityCode, asks for coarse location
 * permission, and then initView starts a Baidu LocationClient, gives the WebView the location
 * SDK's assisted positioning, enables JavaScript and loads Constant.BASE_URLMAP with the city as
 * the location parameter. The WebViewClient handles URLs as follows: a URL containing "returnApp"
 * closes the screen, a URL containing "toApp" carries shop JSON that opens ShopDetailActivity, and
 * any other URL stays in the same view. The back key steps through web history before leaving, and
 * onDestroy stops location and destroys the WebView.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;

public class MapWabActivity extends BaseActivity {

    private DisplayMetrics dm;//手机屏幕属性
    private WebView webView;
    private LocationClient mLocationClient;
    private ImageView imgBack;
    /**
     * Null when the extra is absent; string concatenation then yields "location=null" in the
     * loaded URL.
     */
    private String cityCode;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back while the page has history; only on the first page does the key reach the
        // normal handling that finishes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_wab);
        cityCode = getIntent().getStringExtra("cityCode");
        System.out.println("获取数据"+cityCode);
        // requestPermissions returns at once, so initView runs without waiting for the user's
        // answer.
        Request();
        initView();
    }
    void Request(){//动态检查权限，主要还是使用了SDK23才检查
        // Runtime permission checks apply from API 23; older versions grant the permission at
        // install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1://这个值是我定义的
                // grantResults can be empty when the request is interrupted, hence the length
                // check before reading index 0.
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];//检查返回来的status，看是否是成功
                }
                break;
        }
    }

    private void initView() {
        // The waiting dialog stays up until onPageFinished dismisses it.
        showWaitingProgress();
        mLocationClient = new LocationClient(getApplicationContext());
        dm = new DisplayMetrics();
        // 获取手机分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Pushes the header below the status bar.
        StatusBarUtils.setMarginTopStatusBarHeight(this, findViewById(R.id.map_search_head));

        webView = (WebView) findViewById(R.id.webView);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取百度定位信息
        mLocationClient.start();//只有开启定位后才能获取到定位信息
        mLocationClient.enableAssistantLocation(webView);//让网页使用定位SDK的辅助定位

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置webview支持Js
        // Registered before loadUrl, so the object is in place when the first page's scripts run.
        webView.addJavascriptInterface(this, "androidObject"); // 设置js和java的接口  里面的“androidObject”是被js代码调起的名字
        webView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("获取跳转链接"+url);
                // Matches the substring anywhere in the URL, and "returnApp" is tested first, so
                // it wins if both words appear.
                if(url.contains("returnApp")){
                    finish();
                    return true;

                }else if(url.contains("toApp")) {
                    // Everything after the first '=' is parsed as JSON; for
                    // "x/toApp?d={"shopId":"5"}" Gson gets {"shopId":"5"}, and if there is no '='
                    // indexOf gives -1, so the whole URL is passed in.
                    String shopJson = url.substring(url.indexOf("=")+1,url.length());
                    ShaiXuanBase base = new Gson().fromJson(shopJson, ShaiXuanBase.class);
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    intent.putExtra("shopId", base.getShopId());
                    System.out.println("获取数据"+base.getShopId());
                    getContext().startActivity(intent);
                    return true;

                } else {
                    // All other URLs load in this WebView, and returning true keeps the system
                    // from opening an external browser.
                    view.loadUrl(url);
                    return true;
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //关闭页面加载等待对话框
                dismissProgress();

            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            // 配置权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin; retain is false, so the grant is not
                // remembered and this runs again on later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//这里面的数值就是进度无论是图片还是视频还是文字等等最终都是由它显示
                // Window progress runs from 0 to 10000 and newProgress from 0 to 100, so
                // multiplying by 100 maps 100 to 10000.
                MapWabActivity.this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress*100);
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Page alerts are confirmed at once and never displayed.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Page confirm dialogs are always answered with cancel, so the script receives
                // false.
                result.cancel();
                return true;
            }
        });
        webView.loadUrl(Constant.BASE_URLMAP + "?location="+cityCode);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that runs before initView has assigned these fields.
        if(mLocationClient!=null) {
            // Assisted location for the page is turned off before the client itself is stopped.
            mLocationClient.disableAssistantLocation();//Js 停止定位
            mLocationClient.stop();
        }
        if(webView!=null) {
            webView.destroy();
        }
    }
}
