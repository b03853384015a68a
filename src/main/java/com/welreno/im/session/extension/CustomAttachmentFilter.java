/*
 * A custom attachment that passes 41 to its superclass constructor, reads nothing in parseData and
 * returns null from packData.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 过滤的会话
 */
public class CustomAttachmentFilter extends CustomAttachment {

    public CustomAttachmentFilter() {
        super(41);
    }

    @Override
    public void parseData(JSONObject data) {

    }

    @Override
    public JSONObject packData() {
        return null;
    }
}
