/*
 * Base for custom bodies: the parser calls fromJson with the received data, and toJson sends
 * packData's result wrapped with type by CustomAttachParser.packData, so a subclass only maps its
 * data.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息的基类：type 区分消息种类，data 为各自的内容
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 由收到的 data 还原
     */
    public void fromJson(JSONObject data) {
        // fromJson never passes a null data to parseData.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
