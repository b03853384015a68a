// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit), which Maven Central does
// not serve: the outcome of joining a conference.
package com.tencent.cloud.tuikit.roomkit;

public enum ConferenceError {
    SUCCESS, FAILED, ROOM_ID_INVALID
}
