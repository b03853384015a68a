/*
 * Decodes a service 9, command 15 response holding a timestamp followed by a string-to-long map;
 * the map is exposed through getExtras.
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
 * 服务器时间户籍信息
 */

@ResponseID(service = 9, command = "15")
public class ServerTimeMapInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private Map<String, Long> extras;

    private long timestamp;

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // When the patch hook reports support, its result is returned instead of reading the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 660,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // The timestamp precedes the map in the body, so it must be read first before the map can
        // be reached.
        timestamp = packet.getLong();
        StringLongMap longMap = new StringLongMap();
        packet.unmarshal(longMap);
        extras = longMap.map;
        return null;
    }

    public Map<String, Long> getExtras() {
        return extras;
    }
}
