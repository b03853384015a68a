// Stand-in for sunfusheng's MarqueeView (com.sunfusheng.marqueeview): a ViewFlipper that turns
// through the notices it holds; the app only places it in layouts.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
