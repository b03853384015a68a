// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): what the kit knows of the
// conference in progress: the app's data for it, the signed-in user and the room joined.
package com.tencent.cloud.tuikit.roomkit.model.manager;

import com.tencent.cloud.tuikit.roomkit.common.utils.UserModel;
import com.tencent.cloud.tuikit.roomkit.model.data.CustomLogicData;

public class ConferenceState {

    /** Told once the far side has entered the room the user joined. */
    public interface CallConnectedCallback {
        void onCallConnected(int code);
    }

    private CustomLogicData customLogicData;
    private CallConnectedCallback callConnectedCallback;
    public final UserModel userModel = new UserModel();
    public String roomId;

    public CustomLogicData getCustomLogicData() {
        return customLogicData;
    }

    public void setCustomLogicData(CustomLogicData customLogicData) {
        this.customLogicData = customLogicData;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public CallConnectedCallback getCallConnectedCallback() {
        return callConnectedCallback;
    }

    public void setCallConnectedCallback(CallConnectedCallback callback) {
        this.callConnectedCallback = callback;
    }
}
