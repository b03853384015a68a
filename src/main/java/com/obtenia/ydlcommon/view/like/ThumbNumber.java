/*
 * Draws a count as slanted bold text, with a gradient fill and a black outline, followed by one of
 * three bitmaps picked by the count's size. initPaintsAndBitmaps prepares the paints and bitmaps.
 * setCount picks the bitmap and asks for a new layout and redraw. onMeasure stores the text and
 * bitmap widths, and onDraw uses them to place the bitmap after the text.
 */
package com.obtenia.ydlcommon.view.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obtenia.ydlcommon.R;

class ThumbNumber extends View {

    public static final int TEXT_SIZE = 100;
    public static final int STROKE_WIDTH = 10;
    public Paint fillPaint, strokePaint;
    public int count;
    public Bitmap normalBitmap, midBitmap, highBitmap, currentBitmap;
    public int textWidth;
    public int bitmapWidth;
    public Rect bounds;


    /**
     * Only this constructor runs initPaintsAndBitmaps, and onMeasure and onDraw need the paints
     * and currentBitmap it creates.
     */
    public ThumbNumber(Context context) {
        this(context, null);

        initPaintsAndBitmaps();

    }

    public ThumbNumber(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbNumber(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public final void initPaintsAndBitmaps() {
        fillPaint = new Paint();
        fillPaint.setTextSize(TEXT_SIZE);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setStrokeWidth(STROKE_WIDTH);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);
        fillPaint.setTextSkewX(-0.3f);
        // The gradient runs vertically from y 0 to 90, matching the text baseline in onDraw. With
        // null positions the six colors are spaced evenly, so the first four stops share one color
        // and the last two are red.
        LinearGradient mShader = new LinearGradient(0, 0, 0, 90,
                new int[]{-0x69bf, -0x69bf, -0x69bf, -0x69bf, Color.RED, Color.RED},
                null, Shader.TileMode.CLAMP);
        fillPaint.setShader(mShader);
        //strokePaint
        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setTextSize(TEXT_SIZE);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        strokePaint.setStrokeWidth(4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        strokePaint.setTextSkewX(-0.3f);

        //bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //normal
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.talk1, options)
                .copy(Bitmap.Config.ARGB_8888, true);
        // Each decoded drawable is copied into a mutable ARGB_8888 bitmap and tagged with the
        // screen density.
        normalBitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
        //mid
        midBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.talk2, options)
                .copy(Bitmap.Config.ARGB_8888, true);
        midBitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
        //high
        highBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.talk3, options)
                .copy(Bitmap.Config.ARGB_8888, true);
        highBitmap.setDensity(getResources().getDisplayMetrics().densityDpi);


        currentBitmap = normalBitmap;

        bounds = new Rect();
    }

    public void setCount(int count) {
        this.count = count;
        // Counts 0 to 19 use the normal bitmap, 20 to 39 the mid one, and 40 and up the high one;
        // for example, 25 picks midBitmap.
        if (count < 20)
            currentBitmap = normalBitmap;
        else if (count < 40)
            currentBitmap = midBitmap;
        else
            currentBitmap = highBitmap;

        // requestLayout makes onMeasure recompute textWidth for the new digits before the next
        // draw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawText(count + "", 40, 90, fillPaint);
        // The outline is drawn after the fill at the same baseline (40, 90), so it sits on top.
        canvas.drawText(count + "", 40, 90, strokePaint);

        // The bitmap box starts 20 px after the text. With textWidth 120 and bitmapWidth 80 it
        // spans x 180 to 260 and y 40 to 115, and the bitmap is scaled into it.
        bounds.left = 40 + 20 + textWidth;
        bounds.top = 40;
        bounds.right = 40 + 20 + textWidth + bitmapWidth;
        bounds.bottom = bounds.top + 75;

        canvas.drawBitmap(currentBitmap, null, bounds, fillPaint);
        bounds.setEmpty();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //measure nums
        textWidth = (int) fillPaint.measureText(count + "");
        // The measured size still comes from super, and these widths feed only the box drawn in
        // onDraw and onSizeChanged.
        bitmapWidth = currentBitmap.getWidth();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 宽度按数字与图片宽度之和传入
        super.onSizeChanged(bitmapWidth + textWidth, h, oldw, oldh);
    }

}
