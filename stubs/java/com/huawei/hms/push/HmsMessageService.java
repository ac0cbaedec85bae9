// Stand-in for Huawei push (com.huawei.hms.push, HMS Core; not available here and useless off a
// Huawei device): a plain android.app.Service whose onNewToken(String) the app's HMSPushService
// overrides. Nothing delivers tokens or messages here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with a new push token; this stand-in never gets one. */
    public void onNewToken(String token) {
    }
}
