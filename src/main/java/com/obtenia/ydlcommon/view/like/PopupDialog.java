package com.obtenia.ydlcommon.view.like;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * Press-and-hold on a "warm" button: holding it on an item not yet warmed starts the looping
 * animation (action 1) after a short press, and letting go stops it (action 2). The touch always
 * goes on to the click, which warms the item.
 */
public class PopupDialog {

    /** action 1: start the animation; action 2: stop it. */
    public interface Callback {
        void onAction(int action);
    }

    private static final long HOLD_MS = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private boolean mStarted;
    private final Runnable mStart = () -> {
        mStarted = true;
        if (mCallback != null) mCallback.onAction(1);
    };

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** warmBlock tells whether the item is warmed now. Never uses the touch up. */
    public boolean handleTouch(MotionEvent event, Function0<Boolean> warmBlock) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!Boolean.TRUE.equals(warmBlock.invoke())) mHandler.postDelayed(mStart, HOLD_MS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mStart);
                if (mStarted) {
                    mStarted = false;
                    if (mCallback != null) mCallback.onAction(2);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
