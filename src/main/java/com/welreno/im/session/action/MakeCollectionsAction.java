/*
 * Registers the collect icon and label with BaseAction; a click shows only a short unavailable
 * toast and does nothing else.
 */
package com.welreno.im.session.action;

import android.widget.Toast;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

/**
 * 更多面板里的“收款”（咨询师一方）。发起收款的页面不在本应用里，点击时提示暂不可用
 */
public class MakeCollectionsAction extends BaseAction {

    public MakeCollectionsAction() {
        super(R.drawable.im_action_collect, R.string.im_input_panel_collect);
    }

    @Override
    public void onClick() {
        Toast.makeText(getActivity(), R.string.im_action_unavailable, Toast.LENGTH_SHORT).show();
    }
}
