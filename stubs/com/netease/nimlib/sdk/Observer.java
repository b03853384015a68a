// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// tells registered observers of messages, contacts and status changes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
