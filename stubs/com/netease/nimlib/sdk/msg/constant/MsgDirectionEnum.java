// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// marks a message as sent (Out) or received (In).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
