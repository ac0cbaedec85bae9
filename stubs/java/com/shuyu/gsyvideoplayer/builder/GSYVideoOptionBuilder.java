// Stand-in for GSYVideoPlayer's option builder (see video/StandardGSYVideoPlayer), with the
// library's own spellings (setIsTouchWiget...). build(player) sets the player up with the URL,
// cover, looping and callback; the touch, lock, rotation, Wi-Fi-tip and cache options have no
// effect on the placeholder player and are only kept.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private View thumbImageView;
    private String url;
    private String videoTitle = "";
    private boolean isTouchWigetFull = true, isTouchWiget = true, needShowWifiTip = true, needLockFull;
    private boolean cacheWithPlay, rotateViewAuto = true, looping, thumbPlay, hideKey = true;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean b) { isTouchWigetFull = b; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { isTouchWiget = b; return this; }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean b) { needShowWifiTip = b; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { rotateViewAuto = b; return this; }

    public GSYVideoOptionBuilder setLooping(boolean b) { looping = b; return this; }

    public GSYVideoOptionBuilder setThumbPlay(boolean b) { thumbPlay = b; return this; }

    public GSYVideoOptionBuilder setHideKey(boolean b) { hideKey = b; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { videoAllCallBack = callBack; return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setUp(url, cacheWithPlay, videoTitle);
        player.setLooping(looping);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
