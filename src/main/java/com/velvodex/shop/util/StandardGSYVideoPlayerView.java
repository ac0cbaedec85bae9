/*
 * Video player view that keeps all the behaviour of StandardGSYVideoPlayer and only swaps the
 * layout; each constructor passes its arguments straight to the base class.
 */
package com.velvodex.shop.util;

import android.content.Context;
import android.util.AttributeSet;

import com.velvodex.shop.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StandardGSYVideoPlayerView extends StandardGSYVideoPlayer {


    public StandardGSYVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayerView(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returned to the base class in place of its default layout.
        return R.layout.video_layout_standard2;
    }
}
