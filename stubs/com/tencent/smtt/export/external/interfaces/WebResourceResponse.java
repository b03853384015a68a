// Stand-in for the X5 WebView engine (com.tencent.smtt): the platform WebView does the work.
package com.tencent.smtt.export.external.interfaces;

/** A response the page received, as the platform WebView reports it. */
public class WebResourceResponse {
    private final android.webkit.WebResourceResponse response;

    public WebResourceResponse(android.webkit.WebResourceResponse response) {
        this.response = response;
    }

    public int getStatusCode() { return response.getStatusCode(); }
    public String getReasonPhrase() { return response.getReasonPhrase(); }
    public String getMimeType() { return response.getMimeType(); }
}
