/*
 * Adds a chat input-panel action with the same orders icon but its own label, which opens a
 * different H5 order-list page in a web activity when tapped.
 */
package com.welreno.im.session.action;

import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

import config.UrlConfig;

public class ConsultOrderAction extends BaseAction {

    @Override
    public void onClick() {

        // The needOrderHelperAlert=1 query parameter is sent to the page as part of the URL.
        H5Params data = new H5Params(UrlConfig.appConfigHolder.getBaseUrl() + "wb/user/order/list?needOrderHelperAlert=1", null);
        NewH5Activity.start(getActivity(), data);
    }

    public ConsultOrderAction() {
        super(R.drawable.im_btn_chat_orders, R.string.im_input_panel_order);
    }

}
