/*
 * Event that carries the id of the answer whose introduction to show.
 */
package com.jalvitra.welreno.event;

/**
 * 支付成功后显示回答的介绍
 */
public class ShowIntroduce {
    public int answerId;

    public ShowIntroduce(int answerId) {
        this.answerId = answerId;
    }
}
