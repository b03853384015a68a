// Stand-in for the NetEase NIM SDK (not served by Maven Central): a small in-process IM that
// describes a team session.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

public interface Team {
    String getId();

    String getName();

    TeamTypeEnum getType();

    int getMemberCount();
}
