// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// answers a request through this callback, on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
