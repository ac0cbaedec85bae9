/*
 * Callback that receives one BDLocation result from the Baidu location SDK.
 */
package com.velvodex.shop.callback;

import com.baidu.location.BDLocation;

public interface LocaltionCall {

    void onLocaltion(BDLocation bdLocation);
}
