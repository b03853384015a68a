// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// hands the result of a request to the callback set here.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
