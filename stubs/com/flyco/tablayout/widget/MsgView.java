/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which Maven Central does not serve: the small
 * round badge that shows an unread count, or a dot.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.parseColor("#FF3B30"));
        round.setCornerRadius(100f);
        setBackground(round);
        setTextColor(Color.WHITE);
        setTextSize(10f);
        setGravity(Gravity.CENTER);
    }

    /** The width of the badge's white ring, in px. */
    public void setStrokeWidth(int width) {
        ((GradientDrawable) getBackground()).setStroke(width, Color.WHITE);
    }

    /** A count above 0 is written (99+ past 99); 0 or less shows a plain dot. */
    public void show(int num) {
        setVisibility(VISIBLE);
        setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
    }
}
