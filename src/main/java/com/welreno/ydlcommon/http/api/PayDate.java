package com.welreno.ydlcommon.http.api;

/** The WeChat pay order of the old pay command (pay/to-pay). */
public class PayDate {
}
