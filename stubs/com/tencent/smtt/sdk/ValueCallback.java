// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
