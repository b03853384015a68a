/*
 * Registers the red packet icon and label with BaseAction; a click only shows a short unavailable
 * toast and starts nothing.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的“红包”。发红包的页面不在本应用里，点击时提示暂不可用
 */
public class RedPacketAction extends BaseAction {

    public RedPacketAction() {
        super(R.drawable.im_action_redpacket, R.string.im_input_panel_redpacket);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }
}
