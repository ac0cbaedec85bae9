package com.velvodex.shop;

import android.app.Application;
import android.util.Log;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.velvodex.shop.activity.ui.im.ChatTxtNewAdapterDelegate;
import com.velvodex.shop.activity.ui.login.AgreementDialog;

/**
 * The application. The SDKs start only after the user has accepted the agreement (initSDK is
 * called from here on later starts and from AgreementDialog on the first).
 */
public class App extends Application {
    private static App instance;
    /**
     * The tab of MainActivity that was shown last (0 home, 1 rent, 3 buy); the Post overlay
     * returns to it when it closes.
     */
    public static int index = 0;
    /**
     * Set once an update has been started from UpDataDialog.
     */
    public static boolean isUpdata = false;
    /**
     * Panorama manager, made by PanoramaActivity when first needed.
     */
    public BMapManager mBMapManager;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (AgreementDialog.agree(this)) {
            initSDK();
        }
    }

    public void initSDK() {
        EaseIM.getInstance().init(this, new EMOptions());
        EaseIM.getInstance().addMessageDelegate(new ChatTxtNewAdapterDelegate());
    }

    /**
     * Reports the panorama key check.
     */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
            Log.d("App", "panorama permission state " + iError);
        }
    }
}
