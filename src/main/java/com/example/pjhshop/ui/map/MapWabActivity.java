/*
 * Shows a map web page inside a WebView once the fine-location permission question has been
 * settled, passing the city code it was started with as the page's location parameter. The page
 * talks back through special URLs: one containing returnApp closes the screen, and one containing
 * toApp carries JSON that is parsed into ShaiXuanBase and opens that shop's detail screen. Links
 * on the map's own scheme, host and port stay in the WebView, while any other link is handed to
 * the system. The location client and the WebView are created in initView and released in
 * onDestroy.
 */
package com.example.pjhshop.ui.map;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.baidu.location.LocationClient;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.velvodex.shop.R;

public class MapWabActivity extends BaseActivity {

    private WebView webView;
    private DisplayMetrics dm;
    /**
     * Created and started in initView, then stopped in onDestroy; it stays null if initView never
     * ran.
     */
    private LocationClient mLocationClient;
    /**
     * City code taken from the starting Intent; a missing extra leaves it null, and the string
     * concatenation then appends the text null to the map URL.
     */
    private String cityCode;
    private ImageView imgBack;


    /**
     * Back first walks the WebView's own page history, and only closes the activity when there is
     * nothing left to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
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
        System.out.println("获取数据" + cityCode);
        Request();
    }

    /**
     * On Android 6.0 and later the page is built at once if fine location is already held,
     * otherwise after the permission answer arrives. Earlier versions grant it at install.
     */
    void Request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断版本是否大于android6.0
            if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value that onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, new String[]{// 没有权限，申请权限。
                        Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                initView();
            }
        } else {
            initView();
        }
    }


    /**
     * 运行时权限申请返回处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Both branches build the page, so a denied permission still shows the map; only
            // location access differs.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initView();
            } else {
                initView();
            }
        }
    }

    private void initView() {
        // The waiting indicator stays up until onPageFinished dismisses it.
        showWaitingProgress();
        mLocationClient = new LocationClient(getApplicationContext());
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        StatusBarUtils.setMarginTopStatusBarHeight(this, findViewById(R.id.map_search_head));
        webView = findViewById(R.id.webView);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLocationClient.start();
        // Hands the WebView to the location client; onDestroy undoes this with
        // disableAssistantLocation before stopping the client.
        mLocationClient.enableAssistantLocation(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call public methods of this activity through the global name
        // androidObject.
        webView.addJavascriptInterface(MapWabActivity.this, "androidObject");
        webView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的地图页面在当前界面显示,其他网页在浏览器中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // returnApp is tested before toApp, and both are plain substring tests, so either
                // word anywhere in the URL selects that branch.
                if (url.contains("returnApp")) {
                    finish();
                    return true;
                } else if (url.contains("toApp")) {

                    String substring = url.substring(url.indexOf("=") + 1, url.length());
                    ShaiXuanBase bean = new Gson().fromJson(substring, ShaiXuanBase.class);
                    Intent intent = new Intent(getContext(), ShopActivity.class);
                    // The int id is passed as a string extra, e.g. 42 becomes "42".
                    intent.putExtra("shopId", "" + bean.getShopId());
                    getContext().startActivity(intent);
                    return true;
                }
                // Same-origin links are loaded here; returning true means the WebView's default
                // loading is skipped in every branch.
                if (isMapOrigin(url)) {
                    view.loadUrl(url);
                    return true;
                }
                // Every other link goes to whichever app handles ACTION_VIEW; if none exists the
                // exception is only printed and the page stays where it is.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with showWaitingProgress in initView.
                dismissProgress();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Geolocation is granted only to the map's origin, and because retain is false the
            // decision is not remembered, so the page is asked again on each request.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // 设置地理定位定位弹框通过
                callback.invoke(origin, isMapOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView progress runs 0 to 100 while the window progress scale runs to 10000, so
                // 50 becomes 5000.
                MapWabActivity.this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Alerts are accepted at once without showing a dialog.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                // Confirm dialogs are never shown, and the page always receives false.
                result.cancel();
                return true;
            }
        });


        // Example: a cityCode of 110100 loads BASE_URLMAP followed by ?location=110100.
        webView.loadUrl(AppConstant.BASE_URLMAP + "?location=" + cityCode);
        System.out.println("获取跳转链接" + AppConstant.BASE_URLMAP + "?location=" + cityCode);
    }


    private boolean isMapOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(AppConstant.BASE_URLMAP);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }


    @Override
    protected void onDestroy() {
        // If the activity closes before the permission answer arrives, initView never ran and both
        // fields are still null, which is why each release step is guarded.
        super.onDestroy();
        //销毁时，停止定位并销毁资源
        if (mLocationClient != null) {
            mLocationClient.disableAssistantLocation();
            mLocationClient.stop();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

}
