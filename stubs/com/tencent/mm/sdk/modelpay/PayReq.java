/*
 * Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), the old app version's WeChat
 * payment, which no registry serves: there is no WeChat on this machine, so the API reports no
 * supported version and a pay request is not delivered (the order stays unpaid).
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
