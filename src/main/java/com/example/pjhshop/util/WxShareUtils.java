/*
 * Sends share requests to WeChat through its open SDK: shareWeb posts a web page link to a chat or
 * the moments timeline, and shareMiniPro posts a mini-program card to a chat. Both create a fresh
 * API handle on each call and stop with a toast when WeChat is not installed. Otherwise they wrap
 * the content in a media message and hand a SendMessageToWX request to sendReq, with
 * bmpToByteArray encoding the mini-program cover as PNG bytes.
 */
package com.example.pjhshop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {
    public static void shareWeb(Context context, String webpageUrl, String title, String desc, Bitmap bitmap, int scene) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Without the installed app the request has nowhere to go, so the user sees a toast and
        // nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Only scene 1 selects a one-to-one chat; every other value, including 0 or 2, posts to
        // the timeline.
        if (scene == 1)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    public static void shareMiniPro(Context context, String webpageUrl, String title, String desc, Bitmap bitmap) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        WXMiniProgramObject ojb = new WXMiniProgramObject();
        ojb.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        // 正式版:0，测试版:1，体验版:2
        ojb.miniprogramType = 0;
        ojb.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        ojb.path = webpageUrl;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(ojb);
        msg.title = title;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        // The cover is scaled to a fixed 250x250 before encoding, whatever the source size, so a
        // non-square image is stretched rather than cropped.
        Bitmap bitmapproxy= Bitmap.createScaledBitmap(bitmap, 250, 250, true);
        msg.thumbData = bmpToByteArray(bitmapproxy); // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;      // 目前支持会话
        req.message = msg;

        api.sendReq(req);
    }


    private static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality argument of 100 here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
