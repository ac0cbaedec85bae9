/*
 * Receives new Huawei HMS push tokens and forwards each non-empty one to the EMClient chat server,
 * logging success or failure.
 */
package com.velvodex.shop.immessage;

import com.huawei.hms.push.HmsMessageService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        // Null and empty tokens are only logged as errors and never sent to the server.
        if(token != null && !token.equals("")){
            EMLog.d("HWHMSPush", "service register huawei hms push token success token:"+token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }else{
            EMLog.e("HWHMSPush", "service register huawei hms push token fail!");
        }
    }

}
