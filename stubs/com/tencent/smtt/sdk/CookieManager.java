// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.sdk;

/** The platform cookie store. */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() { return INSTANCE; }

    public void setAcceptCookie(boolean accept) { android.webkit.CookieManager.getInstance().setAcceptCookie(accept); }
    public void setCookie(String url, String value) { android.webkit.CookieManager.getInstance().setCookie(url, value); }
    public String getCookie(String url) { return android.webkit.CookieManager.getInstance().getCookie(url); }
    public void removeAllCookie() { android.webkit.CookieManager.getInstance().removeAllCookies(null); }
    public void removeSessionCookie() { android.webkit.CookieManager.getInstance().removeSessionCookies(null); }
    public void flush() { android.webkit.CookieManager.getInstance().flush(); }
}
