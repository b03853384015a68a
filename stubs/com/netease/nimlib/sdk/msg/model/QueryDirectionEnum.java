// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// queries history older (QUERY_OLD) or newer (QUERY_NEW) than an anchor message.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
