// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.sdk;

/** The settings of the platform WebView under a WebView stand-in. */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    private final android.webkit.WebSettings settings;
    private boolean appCacheEnabled;
    private String appCachePath;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }
    public void setDefaultTextEncodingName(String encoding) { settings.setDefaultTextEncodingName(encoding); }
    public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { settings.setAllowFileAccessFromFileURLs(flag); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { settings.setAllowUniversalAccessFromFileURLs(flag); }
    public void setBlockNetworkImage(boolean flag) { settings.setBlockNetworkImage(flag); }
    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }
    public void setLoadWithOverviewMode(boolean overview) { settings.setLoadWithOverviewMode(overview); }
    public void setCacheMode(int mode) { settings.setCacheMode(mode); }
    public void setSupportZoom(boolean support) { settings.setSupportZoom(support); }
    public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
    public String getUserAgentString() { return settings.getUserAgentString(); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { settings.setMediaPlaybackRequiresUserGesture(require); }

    public boolean getDisplayZoomControls() { return settings.getDisplayZoomControls(); }
    public void setDisplayZoomControls(boolean enabled) { settings.setDisplayZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return settings.getBuiltInZoomControls(); }
    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
    public boolean getAllowFileAccess() { return settings.getAllowFileAccess(); }
    public boolean getLoadWithOverviewMode() { return settings.getLoadWithOverviewMode(); }
    public int getCacheMode() { return settings.getCacheMode(); }
    public boolean getDomStorageEnabled() { return settings.getDomStorageEnabled(); }
    public int getMixedContentMode() { return settings.getMixedContentMode(); }

    /** The platform WebView keeps no application cache any more; the flag is only remembered. */
    public void setAppCacheEnabled(boolean flag) { appCacheEnabled = flag; }
    /**
     * Like setAppCacheEnabled, the path is only kept in a field and is never passed to the
     * platform WebView, which has no application cache.
     */
    public void setAppCachePath(String path) { appCachePath = path; }
    /**
     * Each X5 constant is mapped by name onto android.webkit.WebSettings.LayoutAlgorithm, which
     * has a constant of the same name for all three, so valueOf finds a match.
     */
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public String getDefaultTextEncodingName() { return settings.getDefaultTextEncodingName(); }
    public boolean getAllowFileAccessFromFileURLs() { return settings.getAllowFileAccessFromFileURLs(); }
    public boolean getBlockNetworkImage() { return settings.getBlockNetworkImage(); }
    public boolean getUseWideViewPort() { return settings.getUseWideViewPort(); }
    public int getTextZoom() { return settings.getTextZoom(); }
}
