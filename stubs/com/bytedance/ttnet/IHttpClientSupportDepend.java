/*
 * Stand-in for ByteDance TTNet (com.bytedance.ttnet): a dependency that may ask for the local HTTP
 * client proxy.
 */
package com.bytedance.ttnet;

public interface IHttpClientSupportDepend extends IMNetClientBaseDepend {
    boolean enableHttpClientSupport();
}
