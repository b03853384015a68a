// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// reports the login state of the client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, NET_BROKEN;

    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
