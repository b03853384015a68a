// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// logs an account in and out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
