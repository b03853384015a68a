// Stand-in for the NetEase NIM SDK (not served by Maven Central): the options the app sets up the
// IM with; the user-info provider names the sender of a message in its notification.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public UserInfoProvider userInfoProvider;
}
