/*
 * Shows the audio icon and label whatever call type is passed in, and a click only shows a short
 * unavailable toast.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的语音咨询入口。通话页不在本应用里，点击时提示暂不可用
 */
public class H5VideoAction extends BaseAction {

    public H5VideoAction(AVChatType avChatType) {
        super(R.drawable.im_action_audio, R.string.im_input_panel_audio);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }
}
