// Stand-in for GSYVideoPlayer's GSYVideoManager (see video/StandardGSYVideoPlayer): one shared
// manager that knows the player playing now, pauses / releases it, and keeps the mute switch.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoPause();
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.listener;
        INSTANCE.listener = null;
        if (player != null) player.release();
    }

    /** The player now playing (set by StandardGSYVideoPlayer.startPlayLogic). */
    public void setListener(StandardGSYVideoPlayer player) {
        listener = player;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
