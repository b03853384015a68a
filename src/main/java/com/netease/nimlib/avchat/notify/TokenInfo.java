/*
 * Decodes a service 9, command 9 response made of a name string, a mode byte and a duration long,
 * each exposed by a getter.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;

/**
 * token 信息
 */

@ResponseID(service = 9, command = "9")
public class TokenInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name; // token 名称
    private byte mode; // 模式
    private long duration; // 时长
    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result in place of decoding when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 664,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Unlike StatusInfo, mode comes before duration here, so this read order must be kept as
        // it is for the fields to line up.
        name = packet.getString();
        mode = packet.getByte();
        duration=packet.getLong();
        return null;
    }

    public String getName() {
        return name;
    }

    public byte getMode() {
        return mode;
    }

    public long getDuration() {
        return duration;
    }
}
