/*
 * Carries a WeChat SendAuth login response as one immutable event object.
 */
package com.velvodex.shop.wxapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXLoginEvent {

    /**
     * Stored as given, without null checks.
     */
    public final SendAuth.Resp mResp;

    public WXLoginEvent(SendAuth.Resp resp) {
        mResp = resp;
    }

}
