/*
 * Pairs a head string with a primitive long uid, which reads 0 until setUid is called; the class
 * has no other logic.
 */
package com.obtenia.m_live.bean;

/**
 * 直播过程中预约得到的信息
 */
public class ReservationUser {

    /**
     * 预约的头像
     */

    private String head;
    /**
     * 预约的uid
     */
    private long uid;

    public String getHead() {
        return head;
    }

    public long getUid() {
        return uid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
