/*
 * Decodes a service 9, command 3 response whose body is a single string list of members, exposed
 * through getMembers.
 */
package com.netease.nimlib.avchat.notify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.response.ResponseID;
import com.netease.nimlib.push.packet.marshal.Unpack;
import com.netease.nimlib.push.packet.marshal.UnpackHelper;

import java.util.List;

/**
 * 用户列表信息
 */

@ResponseID(service = 9, command = "3")
public class MemberListInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> members;// 用户列表

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // If the patch hook reports support, its result is returned and members stays null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 668,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // getMembers returns this same list reference, not a copy.
        members = UnpackHelper.readStringList(packet);
        return null;
    }

    public List<String> getMembers() {
        return members;
    }
}
