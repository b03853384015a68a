/*
 * Shows the video icon and label whatever type is passed, and a click only shows the unavailable
 * toast. accounts holds the latest member choice: a result replaces the earlier list and a failure
 * empties it.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.ArrayList;
import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 群聊更多面板里的多人视频。通话引擎（RTC）不在本应用里，点击时提示暂不可用；选人结果只记下选中的成员
 */
public class TeamAVChatAction extends BaseAction {

    public TeamAVChatAction(AVChatType avChatType) {
        super(R.drawable.im_action_video, R.string.im_input_panel_video_call);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }

    private final ArrayList<String> accounts = new ArrayList<>();

    /**
     * 选人失败时清空上次选中的成员
     */
    public void onSelectedAccountFail() {
        accounts.clear();
    }

    public void onSelectedAccountsResult(ArrayList<String> selected) {
        // Clearing first makes each result replace rather than extend the list.
        accounts.clear();
        accounts.addAll(selected);
    }
}
