/*
 * Draws a 270-degree arc inside its bounds, rotated by an angle that a repeating animator moves
 * from 0 to 360 degrees. Each animator frame stores the angle and calls invalidateSelf; start,
 * stop and isRunning pass Animatable straight through to the animator. The stroke width follows
 * the size of the bounds.
 */
package com.obtenia.ydlcommon.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A loading spinner: a three-quarter ring that turns once a second while started.
 */
public class ProgressDrawable extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private float mRotation;

    public ProgressDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#3D7EFF"));
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        // invalidateSelf asks the drawable's callback, normally the view showing it, to redraw;
        // with no callback nothing is redrawn.
        mAnimator.addUpdateListener(animation -> {
            mRotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // One tenth of the shorter side, at least 2 px: 96 x 96 bounds give 9.6 px, 10 x 10 bounds
        // give 2 px.
        float stroke = Math.max(2f, Math.min(bounds.width(), bounds.height()) / 10f);
        mPaint.setStrokeWidth(stroke);
        // Insetting by the stroke keeps the half of the stroke outside the path within the bounds;
        // for bounds 0..96 the oval runs 9.6..86.4.
        mOval.set(bounds.left + stroke, bounds.top + stroke, bounds.right - stroke, bounds.bottom - stroke);
        canvas.drawArc(mOval, mRotation, 270f, false, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Size in pixels used when the holder sets no bounds of its own; draw scales to whatever
        // bounds it gets.
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the area around and inside the ring is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Guarded by isStarted so a repeated start does not reset the rotation to 0.
        if (!mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    public void stop() {
        // cancel leaves mRotation at its last value, so later draws show a still ring at that
        // angle.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }
}
