/*
 * Pairs an array of LiveSimpleInfo entries with a separate long total, which nothing here ties to
 * the array's length.
 */
package com.obtenia.m_live.bean;

/**
 * 直播列表
 *
 */
public class LiveList {

    private LiveSimpleInfo[] list;
    /**
     * 直播列表数目
     */
    private long total;

    public LiveSimpleInfo[] getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setList(LiveSimpleInfo[] list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
