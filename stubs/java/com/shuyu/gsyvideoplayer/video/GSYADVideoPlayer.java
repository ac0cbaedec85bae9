// Stand-in for GSYVideoPlayer's advertisement player (see StandardGSYVideoPlayer): the app only
// passes it where a StandardGSYVideoPlayer is expected.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class GSYADVideoPlayer extends StandardGSYVideoPlayer {

    public GSYADVideoPlayer(Context context) {
        super(context);
    }

    public GSYADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
