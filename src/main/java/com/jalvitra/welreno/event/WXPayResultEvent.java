/*
 * Event that carries one WeChat payment's error code as an int.
 */
package com.jalvitra.welreno.event;

/**
 * 微信支付的结果，errCode 0 为成功
 */
public class WXPayResultEvent {
    public int errCode;

    public WXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
