/*
 * Stores data as received and returns it unchanged when packed; with no data it stays null and the
 * packed body holds only the type.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 未识别类型的自定义消息，原样保留内容
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private JSONObject data;

    public DefaultCustomAttachment(int type) {
        super(type);
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
