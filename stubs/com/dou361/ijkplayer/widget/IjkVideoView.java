/*
 * Stand-in for the dou361 ijkplayer widget (com.dou361.ijkplayer.widget): the view that the
 * ijkplayer draws video into. There is no ijkplayer here; it is an empty frame.
 */
package com.dou361.ijkplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
