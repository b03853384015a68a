/*
 * Decodes a reply registered under service 9, command 17 into one channel name string, taken from
 * a property set in the packet body; getChannelName hands it out afterwards.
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
 * 用户信息
 */

@ResponseID(service = 9, command = "17")
public class AccountInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private String channelName;// sdk channelName
    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // When the patch hook reports a replacement as supported, its result is returned and the
        // packet is left unread.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 670,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        Property mets = UnpackHelper.readProperty(packet);
        // Only key 1 is read; any other keys in the property set are ignored.
        channelName = mets.getString(1);
        return null;
    }

    public String getChannelName() {
        return channelName;
    }
}
