/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which Maven Central does not serve: a view
 * that holds an animation and knows whether it plays.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void startAnimation() {
        animating = videoItem != null;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** clear: also drop the animation. */
    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) videoItem = null;
    }

    public boolean isAnimating() {
        return animating;
    }
}
