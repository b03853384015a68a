// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** An extension that leaves every event to the view. */
public class ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    /**
     * Every method of this stub is empty or returns false and passes nothing on, while X5's proxy
     * forwards each call to the extension it wraps.
     */
    public boolean onTouchEvent(MotionEvent event, View view) { return false; }
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) { return false; }
    public void computeScroll(View view) { }
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) { }
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) { }
    public boolean dispatchTouchEvent(MotionEvent ev, View view) { return false; }
    public boolean onInterceptTouchEvent(MotionEvent ev, View view) { return false; }
    public void onReceivedViewSource(String source) { }
    public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode) { }
    public void invalidate() { }
}
