/*
 * Decodes a service 9, command 7 response laid out as a start time long, a name string and an end
 * time long, exposed through three getters.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;

/**
 * 会话信息
 */

@ResponseID(service = 9, command = "7")
public class SessionInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private long startTime;
    private String name;
    private long endTime;
    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result in place of decoding when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 666,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // The name sits between the two longs, so the reads must keep this start, name, end order
        // or both the times and the name are misread.
        startTime = packet.getLong();
        name = packet.getString();
        endTime = packet.getLong();
        return null;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
