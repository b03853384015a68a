/*
 * Decodes a service 9, command 5 response made of a name string, a duration long, a mode byte and
 * an enabled flag, each exposed by a getter.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;

/**
 * 状态信息
 */

@ResponseID(service = 9, command = "5")
public class StatusInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte mode; // 模式
    private String name; // 名称
    private long duration; // 时长
    private boolean enabled; // 是否启用
    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result instead of reading when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 663,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Reads follow the wire order of name, duration, mode, enabled; moving the byte or boolean
        // read earlier would misalign the string and long around it.
        name = packet.getString();
        duration = packet.getLong();
        mode = packet.getByte();
        enabled=packet.getBoolean();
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

    public boolean isEnabled() {
        return enabled;
    }
}
