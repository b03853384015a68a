package jsbridge

import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.sdk.WebView

/**
 * The touch and scroll hooks of an H5 page's WebView. None of them takes an event over: each
 * one leaves it to the WebView.
 */
class WebViewCallbackClient(private val webView: WebView) : com.tencent.smtt.sdk.WebViewCallbackClient {
    override fun onTouchEvent(event: MotionEvent, view: View): Boolean = false

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View
    ): Boolean = false

    override fun computeScroll(view: View) {}

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View) {}

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View) {}

    override fun dispatchTouchEvent(ev: MotionEvent, view: View): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent, view: View): Boolean = false

    override fun invalidate() {
        webView.invalidate()
    }
}
