/*
 * Picks its icon and label by call type; a click only shows the unavailable toast, whatever the
 * type.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的音频/视频通话。通话引擎（RTC）不在本应用里，点击时提示暂不可用
 */
public class AVChatAction extends BaseAction {

    private final AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        // Both choices test AUDIO, so any other type, e.g. VIDEO, gets the video icon with
        // im_input_panel_video_call.
        super(avChatType == AVChatType.AUDIO ? R.drawable.im_action_audio : R.drawable.im_action_video,
                avChatType == AVChatType.AUDIO ? R.string.im_input_panel_audio : R.string.im_input_panel_video_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }
}
