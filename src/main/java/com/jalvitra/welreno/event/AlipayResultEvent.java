/*
 * Event that carries one Alipay payment's resultStatus as an int to its subscribers.
 */
package com.jalvitra.welreno.event;

/**
 * 支付宝支付的结果，errCode 为支付宝的 resultStatus（9000 成功）
 */
public class AlipayResultEvent {
    public int errCode;

    public AlipayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
