package com.welreno.ydlcommon.http.api;

/** The WeChat pay order of a recharge (pay/recharge-wx-option). */
public class WxForRechage {
}
