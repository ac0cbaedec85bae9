/*
 * Scrolls itself by posting one Runnable to its own message queue every 16 ms. Each run moves the
 * list by mStep pixels and reposts only while both flags are true. start sets the flags, touch
 * pauses and resumes the loop by clearing and restoring mCanRun, and detaching stops the posts
 * while reattaching restarts them. Every place that posts, apart from the Runnable reposting
 * itself, first removes pending callbacks, so at most one copy of the loop is queued.
 */
package com.example.pjhshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps scrolling its items slowly once started, for an endless banner row.
 * A finger on the list pauses it.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long INTERVAL_MS = 16;

    private final int mStep;
    private boolean mRunning;
    /**
     * mRunning records that start was called; mCanRun goes false only while a finger is down
     * during a run.
     */
    private boolean mCanRun;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            if (mRunning && mCanRun) {
                // Scrolls both axes by the same step; a layout manager that scrolls in only one
                // direction ignores the other axis.
                scrollBy(mStep, mStep);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The step is one density-independent pixel and at least 1 px: density 2.75 rounds to 3 px
        // per tick, about 187 px a second.
        mStep = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
    }

    /**
     * Starts scrolling; calling it again while running restarts the same single loop.
     */
    public void start() {
        removeCallbacks(mPoll);
        mRunning = true;
        mCanRun = true;
        postDelayed(mPoll, INTERVAL_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mRunning) {
                    mCanRun = false;
                    removeCallbacks(mPoll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mRunning) {
                    mCanRun = true;
                    removeCallbacks(mPoll);
                    postDelayed(mPoll, INTERVAL_MS);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post stops the loop while the view is off screen;
        // onAttachedToWindow restarts it if the flags still allow.
        removeCallbacks(mPoll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning && mCanRun) {
            removeCallbacks(mPoll);
            postDelayed(mPoll, INTERVAL_MS);
        }
    }
}
