// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): how the user enters a
// conference (microphone, camera, speaker) and what the room allows everyone.
package com.tencent.cloud.tuikit.roomkit;

public class ConferenceParams {
    private boolean muteMicrophone;
    private boolean openCamera;
    private boolean soundOnSpeaker = true;
    private String name;
    private boolean enableMicrophoneForAllUser = true;
    private boolean enableCameraForAllUser = true;
    private boolean enableMessageForAllUser = true;
    private boolean enableSeatControl;

    public boolean isMuteMicrophone() { return muteMicrophone; }
    public void setMuteMicrophone(boolean v) { muteMicrophone = v; }
    public boolean isOpenCamera() { return openCamera; }
    public void setOpenCamera(boolean v) { openCamera = v; }
    public boolean isSoundOnSpeaker() { return soundOnSpeaker; }
    public void setSoundOnSpeaker(boolean v) { soundOnSpeaker = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public boolean isEnableMicrophoneForAllUser() { return enableMicrophoneForAllUser; }
    public void setEnableMicrophoneForAllUser(boolean v) { enableMicrophoneForAllUser = v; }
    public boolean isEnableCameraForAllUser() { return enableCameraForAllUser; }
    public void setEnableCameraForAllUser(boolean v) { enableCameraForAllUser = v; }
    public boolean isEnableMessageForAllUser() { return enableMessageForAllUser; }
    public void setEnableMessageForAllUser(boolean v) { enableMessageForAllUser = v; }
    public boolean isEnableSeatControl() { return enableSeatControl; }
    public void setEnableSeatControl(boolean v) { enableSeatControl = v; }
}
