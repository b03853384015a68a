/*
 * Stand-in for Alibaba Cloud's face verification SDK (com.alipay.face.api): the outcome of a scan.
 */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String msg;

    public ZIMResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
