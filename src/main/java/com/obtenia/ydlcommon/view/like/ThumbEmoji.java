/*
 * Shows one of eight emoji strings as centered 22sp text and animates it from where it was placed.
 * The emoji rises 300 to 599 px, or sinks that far when up is false, and drifts sideways. At the
 * same time it fades from opaque to clear and grows from 0.6 to 1.2 scale, over 700 to 999 ms.
 * When the animation ends, it removes itself from the parent given to startFloating and then tells
 * the callback set by setAnimatorListener.
 */
package com.obtenia.ydlcommon.view.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

/**
 * One emoji that floats up from the tap point, drifts sideways, fades out and removes itself.
 */
public class ThumbEmoji extends TextView {

    /** Told when an emoji has finished floating. */
    public interface EmojiCallback {
        void onEmojiAnimationEnd();
    }

    private static final String[] EMOJIS = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE0A", "\uD83C\uDF89",
            "\uD83C\uDF1F", "\uD83D\uDC4F", "\uD83D\uDE0D", "\uD83C\uDF38"};
    private static final Random RANDOM = new Random();

    private EmojiCallback mCallback;

    public ThumbEmoji(Context context) {
        this(context, null);
    }

    public ThumbEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(22f);
    }

    /** type 0 to 7 picks the emoji. */
    public void setEmojiType(int type) {
        // Math.abs and the modulo keep any int inside the table: type 10 gives index 2, and -3
        // gives 3.
        setText(EMOJIS[Math.abs(type) % EMOJIS.length]);
    }

    public void setAnimatorListener(EmojiCallback callback) {
        mCallback = callback;
    }

    /** Floats up (or down when up is false) and leaves parent at the end. */
    public void startFloating(boolean up, final ViewGroup parent) {
        // nextInt(300) gives 0 to 299, so the distance is 300 to 599 px. A negative translationY
        // moves the view up the screen.
        float rise = (300 + RANDOM.nextInt(300)) * (up ? -1 : 1);
        // Sideways drift runs from -150 to 149 px, so left and right are about equally likely.
        float drift = RANDOM.nextInt(300) - 150;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(this, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(this, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1.2f));
        set.setDuration(700 + RANDOM.nextInt(300));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // With a null parent the view stays attached, but at alpha 0.
                if (parent != null) parent.removeView(ThumbEmoji.this);
                if (mCallback != null) mCallback.onEmojiAnimationEnd();
            }
        });
        set.start();
    }
}
