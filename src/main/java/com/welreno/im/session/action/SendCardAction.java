/*
 * Registers the card icon and label with BaseAction; a click only shows a short unavailable toast
 * and opens no page.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的“发名片”（咨询师一方）。名片的选择页不在本应用里，点击时提示暂不可用
 */
public class SendCardAction extends BaseAction {

    public SendCardAction() {
        super(R.drawable.im_action_card, R.string.im_input_panel_card);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }
}
