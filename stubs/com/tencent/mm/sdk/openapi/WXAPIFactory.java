/*
 * Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), the old app version's WeChat
 * payment, which no registry serves: there is no WeChat on this machine, so the API reports no
 * supported version and a pay request is not delivered (the order stays unpaid).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
