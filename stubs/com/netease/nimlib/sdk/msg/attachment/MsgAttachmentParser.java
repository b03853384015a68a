// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// turns the travelling form of a custom message back into its attachment on the receiving side.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
