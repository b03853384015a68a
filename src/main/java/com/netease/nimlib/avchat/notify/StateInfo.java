/*
 * Decodes a service 9, command 12 response about one user's state in a room: user and room ids, a
 * mode byte, a muted flag and a level byte, each exposed by a getter.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;

/**
 * 用户状态
 */

@ResponseID(service = 9, command = "12")
public class StateInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private byte mode;// 模式
    private byte level;// 等级
    private boolean muted;// 是否禁音
    private long roomId;// 房间 id
    private long uid;// 用户 id

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // When the patch hook reports support, its result is returned and the body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 671,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // The wire order is uid, roomId, mode, muted, level, which differs from the order the
        // fields are declared in; the reads must follow the wire.
        uid = packet.getLong();
        roomId = packet.getLong();
        mode = packet.getByte();
        muted = packet.getBoolean();
        level = packet.getByte();
        return null;
    }

    public long getUid() {
        return uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public byte getMode() {
        return mode;
    }

    public boolean isMuted() {
        return muted;
    }
    public byte getLevel() {
        return level;
    }
}
