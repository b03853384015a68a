/*
 * Holds a user's uid, name and two flags in a mutable bean. uid and the flags are primitives, so
 * they read 0 or false until set.
 */
package com.obtenia.m_live.bean;

public class UserInfo {
    /**
     * 用户的uid
     */

    private long uid;

    /**
     * 用户是否绑定过电话号码
     */

    private boolean bindPhone;

    /**
     * 用户昵称
     */
    private String name;


    /**
     * 是否是助教
     */
    private boolean liveAssistant;

    /**
     * getBindPhone and isBindPhone both return the same bindPhone field, so either name works.
     */
    public boolean getBindPhone() {
        return bindPhone;
    }

    public String getName() {
        return name;
    }

    public long getUid() {
        return uid;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isLiveAssistant() {
        return liveAssistant;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setLiveAssistant(boolean liveAssistant) {
        this.liveAssistant = liveAssistant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
