/*
 * Decodes a service 9, command 1 response by position: three leading longs, then four string lists
 * of which only the last is kept as members, then a string-to-long map and two strings. The
 * getters expose the stored values once unpackBody has run.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;
import com.netease.nimlib.push.packet.marshal.UnpackHelper;
import com.netease.nimlib.push.packet.property.StringLongMap;

import java.util.List;
import java.util.Map;

/**
 * result info
 */
@ResponseID(service = 9, command = "1")
public class ResultInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private long sequence;
    private long timestamp;
    private long userId;
    private List<String> members;
    private Map<String, Long> extras;
    private String content;
    private String title;

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result instead of decoding when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 673,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // Timestamp comes before sequence on the wire, although the fields are declared the other
        // way round; swapping these reads would silently exchange the two values.
        timestamp = packet.getLong();
        sequence = packet.getLong();
        userId = packet.getLong();
        // three string lists that are read but not kept
        UnpackHelper.readStringList(packet);
        UnpackHelper.readStringList(packet);
        UnpackHelper.readStringList(packet);
        // Members is the fourth list, so the three discarded reads above are needed to move past
        // the earlier lists.
        members = UnpackHelper.readStringList(packet);
        StringLongMap longMap = new StringLongMap();
        packet.unmarshal(longMap);
        extras = longMap.map;
        // Title precedes content in the body.
        title = packet.getString();
        content = packet.getString();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUserId() {
        return userId;
    }

    public List<String> getMembers() {
        return members;
    }

    public long getSequence() {
        return sequence;
    }

    public Map<String, Long> getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
