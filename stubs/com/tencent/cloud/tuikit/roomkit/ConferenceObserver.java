// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): hears how joining a
// conference ended.
package com.tencent.cloud.tuikit.roomkit;

public abstract class ConferenceObserver {
    public void onConferenceJoined(String roomId, ConferenceError error) {
    }
}
