/*
 * Shows a promotion poster: the promotion code from the launching intent goes into a text view,
 * and two QR codes of the same APK download URL are drawn with the app icon in their centre.
 * Tapping the share icon goes through a ShareDialog. Its callback creates a two-thread pool on
 * first use and then calls wxShareShop. That method builds a WeChat mini-program message on the
 * pool, using a 100x100 snapshot of contactLayout as the thumbnail and the code as a page query
 * parameter. baocun renders the same layout to a PNG file on external storage and asks the media
 * scanner to index it.
 */
package com.example.pjhshop.ui.me.tuiguangzhuanqian;

import com.example.pjhshop.base.AppConstant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.ui.shopXq.ShareDialog;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.ThreadPoolUtils;
import com.velvodex.shop.util.TimeUtils;
import com.king.zxing.util.CodeUtils;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityHaibaoBinding;
import com.velvodex.shop.databinding.LayoutTitleFenxiangBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class HaibaoActivity extends BaseActivity {
    /**
     * View binding for the poster layout. Its contactLayout is the view rendered both for the
     * saved image and for the share thumbnail.
     */
    private ActivityHaibaoBinding inflate;
    /**
     * WeChat API handle created in onCreate and used later from the pool thread in wxShareShop.
     */
    private IWXAPI wxapi;
    /**
     * Created in the first share callback rather than in onCreate, so wxShareShop depends on
     * onShare having run that check first.
     */
    private ThreadPoolUtils threadPoolUtils;
    /**
     * Built on the first tap of the share icon and kept for later taps.
     */
    private ShareDialog mShareDialog;
    /**
     * Promotion code from the intent extra "code". If the extra is absent it is null, and string
     * concatenation in wxShareShop turns it into the text "null".
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityHaibaoBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());

        LayoutTitleFenxiangBinding bind1 = LayoutTitleFenxiangBinding.bind(inflate.getRoot());
        code = getIntent().getStringExtra("code");

        // Sizes the title's gradient strip to the status bar height across the full width.
        int stateHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        bind1.layoutGradual.setLayoutParams(param);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        bind1.textTitleBiaoTi.setText("海报");
        inflate.textTuiguangma.setText(code);
        bind1.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HaibaoActivity.this.finish();
            }
        });
        // The app icon is overlaid on each QR code at 0.3 of the code's size. Both codes encode
        // the same URL built from BASE_URL.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.kehuaduan_icon);
        String url = AppConstant.BASE_URL + "apks/app-user.apk";

        // The two QR images differ only in side length: 170dp here and 150dp below, each converted
        // to pixels for this screen.
        Bitmap qrCode = CodeUtils.createQRCode(url, SizeUtils.dp2px(this, 170), logo, 0.3F);
        inflate.imageErweima.setImageBitmap(qrCode);
        Bitmap qrCode2 = CodeUtils.createQRCode(url, SizeUtils.dp2px(this, 150), logo, 0.3F);
        inflate.imageErweima2.setImageBitmap(qrCode2);
        bind1.imageFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are created once and stored in mShareDialog; the
                // else branch reopens that stored instance.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(HaibaoActivity.this, "2");
                    mShareDialog.setOnWXShare(new ShareDialog.OnWXShare() {
                        @Override
                        public void onShare(int type) {
                            // The pool must exist before wxShareShop runs, because that method
                            // submits to threadPoolUtils without checking it for null.
                            if (threadPoolUtils == null) {
                                threadPoolUtils = new ThreadPoolUtils(ThreadPoolUtils.Type.CachedThread, 2);
                            }
                            wxShareShop(type);
                            mShareDialog.dismiss();
                        }
                    });

                } else {
                    mShareDialog.show();
                }
            }
        });
    }

    /**
     * Renders contactLayout at its current laid-out width and height into an ARGB_8888 bitmap. It
     * then writes the bitmap as a PNG to the external storage root, named by the current time
     * string. Exceptions from opening, writing or closing the file are caught and end in a failure
     * toast.
     */
    private void baocun() {
        getWindow().getDecorView().getRootView();

        Bitmap myBitmap = Bitmap.createBitmap(
                inflate.contactLayout.getWidth(), inflate.contactLayout.getHeight(),
                Bitmap.Config.ARGB_8888
        );
//使用myBitmap初始化Canvas
        Canvas canvas = new Canvas(myBitmap);
//让layout作为view绘制到canvas上
        inflate.contactLayout.draw(canvas);
        String savePath = Environment.getExternalStorageDirectory().getPath()
                + "/" + TimeUtils.getCurTimeString() + ".png";
        File filePic = new File(savePath);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            // Quality 100 has no effect here because PNG is lossless.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(filePic);
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so it
            // shows up in gallery apps.
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(HaibaoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("保存失败" + e.getMessage());
            Toast.makeText(HaibaoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows a progress indicator, then queues a task on threadPoolUtils. The task builds a
     * mini-program message and sends it with wxapi.sendReq to a WeChat chat session.
     */
    private void wxShareShop(int type) {
        showProgress("拉起中...");
        threadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 由用户分享小程序
                    // 创建分享的小程序数据
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
                    miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                    // The opened page receives the promotion code as its promotionCode query
                    // parameter.
                    miniProgramObj.path = "pages/index/index?promotionCode=" + code;            //小程序页面路径；
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = "懂商铺 更懂你";                    // 小程序消息title
                    msg.description = "小程序消息Desc";               // 小程序消息desc
                    // Snapshots contactLayout at its current size as the source for the thumbnail.
                    Bitmap myBitmap = Bitmap.createBitmap(
                            inflate.contactLayout.getWidth(), inflate.contactLayout.getHeight(),
                            Bitmap.Config.ARGB_8888
                    );
//使用myBitmap初始化Canvas
                    Canvas canvas = new Canvas(myBitmap);
//让layout作为view绘制到canvas上
                    inflate.contactLayout.draw(canvas);
                    // Scales to exactly 100x100 with filtering, whatever the layout's aspect
                    // ratio, before PNG encoding.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(myBitmap, 100, 100, true);
                    msg.thumbData = bmpToByteArray(thumbBmp);  //小程序缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                    wxapi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dismissProgress();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. Closing a ByteArrayOutputStream
     * has no effect, so the catch exists only to satisfy the checked exception.
     */
    private static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
