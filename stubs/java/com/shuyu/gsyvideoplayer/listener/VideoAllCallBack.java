// Stand-in for GSYVideoPlayer's player callback (see video/StandardGSYVideoPlayer): the events
// the app's GSYSampleCallBack subclass overrides. objects = title, player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
