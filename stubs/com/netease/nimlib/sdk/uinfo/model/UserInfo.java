// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// gives the name and avatar shown for an account.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
