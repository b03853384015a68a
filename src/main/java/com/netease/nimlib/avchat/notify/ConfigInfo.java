/*
 * Decodes a service 6, command 12 response whose body is one property set, copying title, content,
 * count, expiry time and reason out of it by key.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;
import com.netease.nimlib.push.packet.marshal.UnpackHelper;
import com.netease.nimlib.push.packet.property.Property;

/**
 * 配置信息
 */

@ResponseID(service = 6, command = "12")
public class ConfigInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private String content;
    private int count;
    private long expireTime;// 过期时间
    private String reason;


    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result in place of decoding when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 669,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Lookups are by key, so the order of the checks below does not matter. Each missing key
        // leaves its field at null or 0; for example, a set holding only keys 1 and 3 gives a
        // title and count with null content and reason.
        Property mets = UnpackHelper.readProperty(packet);
        if (mets.has(1))
            this.title = mets.getString(1);

        if (mets.has(4))
            this.expireTime = mets.getLong(4);

        if (mets.has(5))
            this.reason = mets.getString(5);

        if (mets.has(3))
            this.count = mets.getInteger(3);

        if (mets.has(2))
            this.content = mets.getString(2);

        return null;
    }
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
    public String getReason() {
        return reason;
    }
}
