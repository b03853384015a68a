/*
 * Stand-in for ByteDance TTNet's network-client dependency (com.bytedance.ttnet): the app's
 * settings handed to the network library.
 */
package com.bytedance.ttnet;

public interface IMNetClientBaseDepend {
}
