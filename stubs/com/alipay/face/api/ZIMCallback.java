/*
 * Stand-in for Alibaba Cloud's face verification SDK (com.alipay.face.api): receives the outcome.
 */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
