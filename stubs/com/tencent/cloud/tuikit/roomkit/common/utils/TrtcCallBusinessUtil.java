// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): which side of a confide
// call the user is on, from the app's data of the conference in progress.
package com.tencent.cloud.tuikit.roomkit.common.utils;

import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;
import com.tencent.cloud.tuikit.roomkit.model.manager.ConferenceController;

public class TrtcCallBusinessUtil {
    public static boolean isConfideCalleeSide() {
        CustomLogicData data = ConferenceController.sharedInstance().getConferenceState().getCustomLogicData();
        return data != null && data.isConfideCalleeSide();
    }
}
