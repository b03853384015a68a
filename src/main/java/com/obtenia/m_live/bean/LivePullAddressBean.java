/*
 * Wraps a single PullStreamInfo, which is null until setPull is called.
 */
package com.obtenia.m_live.bean;

public class LivePullAddressBean {
    private PullStreamInfo pull;

    public PullStreamInfo getPull() {
        return pull;
    }

    public void setPull(PullStreamInfo pull) {
        this.pull = pull;
    }
}
