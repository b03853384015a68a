/*
 * Serializable value type for ChatRoomExtra.share. All four fields are public and set together by
 * the constructor, and any of them may be null.
 */
package com.welreno.im.chatroom.model;

import java.io.Serializable;

/**
 * 聊天室的分享内容：链接、封面、标题与描述
 */
public class ShareExtra implements Serializable {
    public String shareUrl;
    public String cover;
    public String title;
    public String desc;

    public ShareExtra(String shareUrl, String cover, String title, String desc) {
        this.shareUrl = shareUrl;
        this.cover = cover;
        this.title = title;
        this.desc = desc;
    }
}
