/*
 * Callback that receives one Baidu location result from a location request.
 */
package com.example.pjhshop.localtion;

import com.baidu.location.BDLocation;

public interface LocaltionCall {
    void onLocaltion(BDLocation location);
}
