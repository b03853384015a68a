/*
 * Keeps one shared instance of c, created and started by tryStart, and reports on it.
 * isProxyServerStarted needs both the volatile started flag and a positive g() value, while
 * getProxyPort returns 0 when no instance exists. The overload taking a dependency starts it only
 * when that object implements IHttpClientSupportDepend and enables support.
 */
package com.bytedance.ttnet.cronet;

import com.bytedance.ttnet.IHttpClientSupportDepend;
import com.bytedance.ttnet.IMNetClientBaseDepend;
import com.bytedance.ttnet.d.c;

import java.io.IOException;

public class HttpClientDependHelper {

    private static final String TAG = "HttpClientDependHelper";
    private static volatile boolean sEnableSupportHttpClient  = false;
    private static volatile boolean sProxyServerStarted = false;
    private static c sTTNetHttpProxy = null;

    public static int getProxyPort() {
        c proxy = sTTNetHttpProxy;
        return proxy != null ? proxy.g() : 0;
    }

    public static boolean isProxyServerStarted() {
        if (sProxyServerStarted) {
            c proxy = sTTNetHttpProxy;
            return proxy != null && proxy.g() > 0;
        }
        return false;
    }

    /**
     * 创建并启动本地代理
     */
    public static void tryStart() {
        try {
            // If h() throws IOException, the field still holds the new instance but
            // sProxyServerStarted stays false, so isProxyServerStarted keeps returning false.
            sTTNetHttpProxy = new c();
            sTTNetHttpProxy.h();
            sProxyServerStarted = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void tryStart(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof IHttpClientSupportDepend
                && ((IHttpClientSupportDepend) iMNetClientBaseDepend).enableHttpClientSupport())) {
            return;
        }
        tryStart();
    }
}
