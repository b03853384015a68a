// Stand-in for the NetEase NIM SDK (not served by Maven Central): the push options of a call
// invitation.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatNotifyOption implements Serializable {
    public boolean apnsInuse = true;
    public boolean apnsBadge = true;
    public boolean apnsWithPrefix;
    public String apnsContent;
    public String apnsPayload;
    public String extendMessage;
    public String pushSound;
}
