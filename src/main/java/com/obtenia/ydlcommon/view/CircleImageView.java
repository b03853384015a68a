/*
 * Clips the image drawing to a circle path that is rebuilt on each size change, then draws an
 * optional stroke ring over it; setBorderColor turns the ring on with any non-zero colour and
 * redraws.
 */
package com.obtenia.ydlcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image inside the largest circle that fits the view, with a ring
 * of the border colour round it (none while the colour is 0).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    {
        // A new Paint starts opaque black, so the colour is cleared here to start with no ring.
        mBorder.setColor(0);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // Largest centred circle: a 120 by 80 view gets centre (60, 40) and radius 40.
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorder.getColor() != 0) {
            // The stroke is 2 dp, and the radius is pulled in by half its width so the stroke
            // stays inside the view: at density 3 the width is 6 px and a radius of 40 becomes 37.
            float width = 2 * getResources().getDisplayMetrics().density;
            mBorder.setStyle(Paint.Style.STROKE);
            mBorder.setStrokeWidth(width);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - width / 2, mBorder);
        }
    }

    public void setBorderColor(int color) {
        mBorder.setColor(color);
        invalidate();
    }
}
