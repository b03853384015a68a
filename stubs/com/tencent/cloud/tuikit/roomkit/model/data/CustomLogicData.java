// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): the app's own data that
// travels with a conference: which side of a confide call the user is on, and the call.
package com.tencent.cloud.tuikit.roomkit.model.data;

public class CustomLogicData {
    private final boolean confideCalleeSide;
    private final TRTCCallInfo trtcCallInfo;

    public CustomLogicData(boolean confideCalleeSide, TRTCCallInfo trtcCallInfo) {
        this.confideCalleeSide = confideCalleeSide;
        this.trtcCallInfo = trtcCallInfo;
    }

    public boolean isConfideCalleeSide() {
        return confideCalleeSide;
    }

    public TRTCCallInfo getTrtcCallInfo() {
        return trtcCallInfo;
    }
}
