// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// carries the body of a custom message; toJson gives the form that travels.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
