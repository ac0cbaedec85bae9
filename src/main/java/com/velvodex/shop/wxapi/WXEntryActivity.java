/*
 * Receives callbacks from the WeChat SDK when a login or share request returns to the app.
 * onCreate and onNewIntent each hand the incoming intent to the SDK, which calls onResp with the
 * result. A successful authorization is posted as a WXLoginEvent on the default EventBus for a
 * subscriber elsewhere, and share results show a toast. Each response path ends by closing the
 * activity, so it does not stay on screen after relaying the result.
 */
package com.velvodex.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvodex.shop.wxapi.WXLoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("WXEntry-Create","1111");
        // The SDK handle must exist before handleIntent runs. onNewIntent uses the same handle,
        // which is why it checks for null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("WXEntry-NewIntent","2222");
        // Replacing the stored intent keeps getIntent in step with the latest result delivered to
        // this already running activity.
        setIntent(intent);
        if (api != null)
            api.handleIntent(intent, this);
    }

    /**
     * Requests that come from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("baseResp==",""+baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH://授权
                        // The cast holds because a response of type COMMAND_SENDAUTH is an
                        // authorization response. The whole response is then passed on in the
                        // event.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        if (resp!=null){
                            EventBus.getDefault().post(new WXLoginEvent(resp));
                            finish();
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享
                        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    default:
                        finish();
                }
                break;
            // A cancelled share shows a toast. A cancelled login or any other cancelled request
            // closes without notice.
            case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//判断是分享回调
                    Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    finish();
                }
                break;
            // Any other error code closes silently and posts no event, so a login subscriber
            // receives nothing for failures.
            default:
                finish();
        }
    }
}
