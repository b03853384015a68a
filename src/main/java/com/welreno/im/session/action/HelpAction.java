/*
 * A click opens NewH5Activity on the page help/consultation/ under the H5 base URL from UrlConfig.
 */
package com.welreno.im.session.action;

import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

import config.UrlConfig;

/**
 * 更多面板里的“帮助”：打开咨询指南
 */
public class HelpAction extends BaseAction {

    public HelpAction() {
        super(R.drawable.im_action_help, R.string.im_input_panel_help);
    }

    @Override
    public void onClick() {
        // The path is appended as is, so the base URL needs a trailing slash to form the page
        // address.
        NewH5Activity.start(getActivity(), new H5Params(UrlConfig.h5BaseUrl() + "help/consultation/", "咨询指南"));
    }
}
