/*
 * Adds a chat input-panel action with the orders icon that, when tapped, opens an H5 order-list
 * page in a web activity, built by appending a relative path to the configured base URL.
 */
package com.welreno.im.session.action;

import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

import config.UrlConfig;

public class ConfideOrderAction extends BaseAction {

    public ConfideOrderAction() {
        super(R.drawable.im_btn_chat_orders, R.string.im_input_panel_confide_order);
    }

    @Override
    public void onClick() {
        String baseUrl = UrlConfig.appConfigHolder.getBaseUrl();
        // The relative path has no leading slash, so the base URL must end with one for the joined
        // address to be valid.
        H5Params data = new H5Params(baseUrl + "ydl-h5-ssr/listen/order/list", null);
        NewH5Activity.start(getActivity(),data);
    }
}
