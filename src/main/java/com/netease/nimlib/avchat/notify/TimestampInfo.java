/*
 * Decodes a service 9, command 13 response whose body is a single long timestamp, returned by
 * getTimestamp.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;

/**
 * 服务器时间
 */

@ResponseID(service = 9, command = "13")
public class TimestampInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private long timestamp;
    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // When the patch hook reports support, its result is returned and timestamp stays 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 665,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Exactly one long is read, and anything after it in the body is left unread.
        timestamp=packet.getLong();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
