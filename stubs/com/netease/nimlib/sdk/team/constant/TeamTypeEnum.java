// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// tells the kinds of team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
