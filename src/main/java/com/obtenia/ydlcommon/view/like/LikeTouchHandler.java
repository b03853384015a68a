package com.obtenia.ydlcommon.view.like;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * Touches on a like button. A tap on an item not yet liked plays the thumb-up animation and lets
 * the click like it. On a liked item, taps that follow each other within 800 ms only play the
 * animation (the touch is used up, so the like stays); a slower tap goes on to the click, which
 * takes the like back.
 */
public class LikeTouchHandler {

    /** Where the animation is to start (screen coordinates). */
    public interface Callback {
        void onLike(float x, float y);
    }

    private static final long STREAK_MS = 800;

    private Callback mCallback;
    private long mLastTap;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** likeBlock tells whether the item is liked now. Returns true when the touch is used up. */
    public boolean handleTouch(MotionEvent event, Function0<Boolean> likeBlock) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return false;
        long now = SystemClock.uptimeMillis();
        boolean streak = now - mLastTap < STREAK_MS;
        mLastTap = now;
        boolean liked = Boolean.TRUE.equals(likeBlock.invoke());
        if (!liked || streak) {
            if (mCallback != null) mCallback.onLike(event.getRawX(), event.getRawY());
        }
        return liked && streak;
    }
}
