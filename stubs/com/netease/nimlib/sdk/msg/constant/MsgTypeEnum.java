// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// tells text messages from custom ones.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, custom, tip, notification, avchat
}
