// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer; a video renderer on native players, not
// available here): written from the app's callers (shared/inventory/thirdparty.md section 4). A
// plain FrameLayout that inflates the layout its subclass names in getLayoutId() (the app's
// StandardGSYVideoPlayerView names video_layout_standard2) and looks its views up by the ids the
// SDK uses: title, back, fullscreen, start, thumb. It plays nothing: it keeps the URL, the title,
// the cover view (put into "thumb"), the options and a play state, and tells the VideoAllCallBack
// of onPrepared (when play starts) and of entering / leaving "full screen" (a flag: the view
// itself does not move). The library has no R class here, so ids are found by name.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private TextView titleView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private ViewGroup thumbLayout;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean looping;
    private VideoAllCallBack callBack;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private int saveBeforeFullSystemUiVisibility;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        fullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player layout; 0 (here) builds a minimal one in code. Subclasses name their own. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
            titleView = find("title");
            backButton = find("back");
            fullscreenButton = find("fullscreen");
            thumbLayout = find("thumb");
        } else {
            thumbLayout = new FrameLayout(context);
            addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            backButton = new ImageView(context);
            addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            fullscreenButton = new ImageView(context);
            addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        View start = find("start");
        if (start != null) start.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause();
            else startPlayLogic();
        });
        if (backButton != null) backButton.setOnClickListener(v -> quitFullscreen());
        if (fullscreenButton != null) fullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), false, false));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        if (titleView != null) titleView.setText(title);
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    /** Shows the cover view in the "thumb" area. */
    public void setThumbImageView(View view) {
        if (thumbLayout == null || view == null) return;
        thumbLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** The URL given to setUp (the stand-in's way for a test to see what would play). */
    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return state;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** "Plays": the state becomes PLAYING, this becomes the manager's current player, onPrepared follows. */
    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.instance().setListener(this);
        state = CURRENT_STATE_PLAYING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null && state == CURRENT_STATE_PLAYING) callBack.onPrepared(url, title, this);
        });
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE;
    }

    /** Back to the state after setUp (GSYVideoManager.releaseAllVideos). */
    public void release() {
        state = CURRENT_STATE_NORMAL;
    }

    /** The SDK opens a second, full-window player; here this player is flagged full screen and returned. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!fullscreen) {
            fullscreen = true;
            if (callBack != null) callBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    private void quitFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public int getSaveBeforeFullSystemUiVisibility() {
        return saveBeforeFullSystemUiVisibility;
    }

    public void setSaveBeforeFullSystemUiVisibility(int visibility) {
        saveBeforeFullSystemUiVisibility = visibility;
    }
}
