// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.export.external.extension.interfaces;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public interface IX5WebViewClientExtension {
    boolean onTouchEvent(MotionEvent event, View view);
    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);
    void computeScroll(View view);
    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);
    void onScrollChanged(int l, int t, int oldl, int oldt, View view);
    boolean dispatchTouchEvent(MotionEvent ev, View view);
    boolean onInterceptTouchEvent(MotionEvent ev, View view);
    void onReceivedViewSource(String source);
    void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode);
    void invalidate();
}
