/*
 * Decodes a service 9, command 11 response by keeping its whole body property set, undecoded, for
 * callers to read through getOptions.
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

@ResponseID(service = 9, command = "11")
public class ExtraOptionInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private Property options;


    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // When the patch hook reports support, its result is returned and options stays unset.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 672,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // The set is stored as read, and no keys are checked here, so reading them is left to the
        // caller.
        options = UnpackHelper.readProperty(packet);
        return null;
    }

    public Property getOptions() {
        return options;
    }
}
