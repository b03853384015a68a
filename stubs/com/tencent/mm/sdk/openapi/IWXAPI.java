/*
 * Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), the old app version's WeChat
 * payment, which no registry serves: there is no WeChat on this machine, so the API reports no
 * supported version and a pay request is not delivered (the order stays unpaid).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** The WeChat version's API level, 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
