// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// tells one-to-one sessions from team sessions.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System, ChatRoom
}
