// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.sdk;

import android.content.Context;

/** Cookies are written through at once, so a sync has nothing left to do but flush. */
public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    public static CookieSyncManager createInstance(Context context) { return INSTANCE; }
    public static CookieSyncManager getInstance() { return INSTANCE; }
    public void sync() { android.webkit.CookieManager.getInstance().flush(); }
    public void startSync() { sync(); }
}
