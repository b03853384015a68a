/*
 * Serializable as a whole only because every field, including share, is a primitive, a String or
 * Serializable.
 */
package com.welreno.im.chatroom.model;

import java.io.Serializable;

/**
 * 一场语音直播课的聊天室：房间、拉流与推流地址、主播、直播状态（1、5 直播中，2 未开始，3 已创建，4 回放）、
 * 所属课程与分享内容
 */
public class ChatRoomExtra implements Serializable {
    public String roomId;
    public String roomName;
    public String httpPullUrl;
    public String hlsPushUrl;
    public String liveCid;
    public int hostUid;
    public String hostName;
    public String hostHead;
    public int liveStatus;
    public String replayUrl;
    public int courseId;
    public String startTime;
    public int openLong;
    /**
     * May be null. Any type assigned here must stay Serializable for the room to serialize.
     */
    public ShareExtra share;
    /** 当前用户是不是主播 */
    public boolean isHost;
    public int live_online_counter;
    public int liveType;
}
