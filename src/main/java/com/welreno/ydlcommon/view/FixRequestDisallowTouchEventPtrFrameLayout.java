/*
 * While the flag set by myRequestDisallowInterceptTouchEvent is true, dispatchTouchEvent skips
 * PtrFrameLayout's pull handling and goes through the library's plain dispatch path,
 * dispatchTouchEventSupper. When the flag is false, the pull-to-refresh handling runs as usual.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局本身不理会 requestDisallowInterceptTouchEvent，里面横向滑动的 ViewPager 会被下拉打断；
 * 子 View 用 myRequestDisallowInterceptTouchEvent(true) 要求时，触摸事件直接交给子 View，不做下拉
 */
public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrFrameLayout {

    private boolean disallowInterceptTouchEvent = false;

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context) {
        super(context);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is not reset on its own; the child must pass false again, or pulling stays off for
     * every later touch.
     */
    public void myRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        disallowInterceptTouchEvent = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (disallowInterceptTouchEvent) {
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }
}
