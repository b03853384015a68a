/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: an attached popup drawn
 * as a speech bubble (its colour, corner radius and arrow size).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    private int arrowWidth;
    private int arrowHeight;

    public BubbleAttachPopupView(Context context) {
        super(context);
        setBackground(bubble);
    }

    public void setBubbleBgColor(int color) {
        bubble.setColor(color);
    }

    public void setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
    }

    /** The arrow takes this much room below the bubble. */
    public void setArrowHeight(int height) {
        arrowHeight = height;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), height);
    }
}
