/*
 * Decodes a service 9, command 14 response describing a room member and keeps every field for the
 * getters. The body holds two longs for the user and room ids, a string-to-long map, and then the
 * nick, avatar and token strings.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;
import com.netease.nimlib.push.packet.property.StringLongMap;

import java.util.Map;

/**
 * 房间信息
 */

@ResponseID(service = 9, command = "14")
public class RoomInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private long uid; // 用户id
    private Map<String, Long> extras;// 房间的户籍信息
    private String nick;// 呢称
    private String avatar;// 头像
    private String token;
    private long roomId;// 房间id

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // If the patch hook reports support, its result is returned and the body is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 667,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Reads are positional, so this order must match the wire layout exactly, with uid read
        // before roomId.
        uid = packet.getLong();
        roomId = packet.getLong();
        // The map is filled by unmarshal, and only its map field is kept.
        StringLongMap longMap = new StringLongMap();
        packet.unmarshal(longMap);
        extras = longMap.map;
        nick = packet.getString();
        avatar = packet.getString();
        token = packet.getString();
        return null;
    }

    public long getUid() {
        return uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public Map<String, Long> getExtras() {
        return extras;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
