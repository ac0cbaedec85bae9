// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi; a renderer, not available here):
// written from the app's callers. The engine manager has nothing to start: init() succeeds at
// once and reports no permission problem.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
