// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// tells the state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
