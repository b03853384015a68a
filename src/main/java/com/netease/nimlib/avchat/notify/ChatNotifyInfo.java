/*
 * Decodes a service 9, command 2 notification into caller, session and push-option fields.
 * unpackBody reads the body by position, and only when the response reports success.
 * getNotifyOption later turns the stored property set into an AVChatNotifyOption, so it sees
 * values only after unpacking. The getters return whatever unpackBody stored, or Java defaults if
 * it did not run or the response failed.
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
import com.netease.nimlib.push.packet.property.StringLongMap;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.Map;

/**
 * chat Notify info
 */
@ResponseID(service = 9, command = "2")
public class ChatNotifyInfo extends Response {
    // Robust hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    private String account;
    private long sessionId;
    private long timestamp;
    private Map<String, Long> extras;
    private String title;
    private byte type;
    private long userId;
    private String payload;
    /**
     * Raw push-option property set kept from the body and parsed only when getNotifyOption is
     * called.
     */
    private Property notifyFields;

    @Override
    public Unpack unpackBody(Unpack packet) throws Exception {
        // Returns the patch hook's result instead of reading the body when it reports support.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 661,
                new Class[]{Unpack.class}, Unpack.class);
        if (result.isSupported) {
            return (Unpack) result.result;
        }
        // On a failed response nothing is read, so every field keeps its default and notifyFields
        // stays null.
        if(isSuccess()){
            // Fields are read in wire order, so every read, including the discarded ones below,
            // must keep this exact sequence or each later field shifts.
            timestamp = packet.getLong();
            type = packet.getByte();
            userId = packet.getLong();
            account = packet.getString();
            sessionId = packet.getLong();
            // three string lists that are read but not kept
            UnpackHelper.readStringList(packet);
            UnpackHelper.readStringList(packet);
            UnpackHelper.readStringList(packet);
            // Only the map inside the StringLongMap is kept, after unmarshal has filled it.
            StringLongMap longMap = new StringLongMap();
            packet.unmarshal(longMap);
            extras = longMap.map;
            title = packet.getString();
            // string field that is read but not kept
            packet.getString();
            notifyFields =new Property();
            packet.unmarshal(notifyFields);
            payload = packet.getString();
        }
        return null;
    }

    public String getPayload() {
        return payload;
    }

    public String getAccount() {
        return account;
    }

    public byte getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSessionId() {
        return sessionId;
    }

    public Map<String, Long> getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a fresh option on each call from notifyFields. Keys 1 to 3 are strings parsed as
     * integers, where exactly 1 means true, and keys 4 to 7 are copied as strings. Absent keys, or
     * a null notifyFields, leave the option's defaults.
     */
    public AVChatNotifyOption getNotifyOption(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 662, new Class[0],
                AVChatNotifyOption.class);
        if (result.isSupported) {
            return (AVChatNotifyOption) result.result;
        }
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        // Any exception ends the parsing but keeps the options already set. For example, if key 2
        // holds "yes", Integer.parseInt fails, so apnsInuse from key 1 stays set while keys 3, 5,
        // 4, 6 and 7 are skipped.
        try {
            if(notifyFields !=null) {
                if (notifyFields.has(1)) {
                    notifyOption.apnsInuse = Integer.parseInt(notifyFields.getString(1)) == 1;
                }
                if (notifyFields.has(2)) {
                    notifyOption.apnsBadge = Integer.parseInt(notifyFields.getString(2)) == 1;
                }
                if (notifyFields.has(3)) {
                    notifyOption.apnsWithPrefix = Integer.parseInt(notifyFields.getString(3)) == 1;
                }
                if (notifyFields.has(5)) {
                    notifyOption.extendMessage = notifyFields.getString(5);
                }
                if (notifyFields.has(4)) {
                    notifyOption.apnsContent = notifyFields.getString(4);
                }
                if (notifyFields.has(6)) {
                    notifyOption.apnsPayload = notifyFields.getString(6);
                }
                if (notifyFields.has(7)) {
                    notifyOption.pushSound = notifyFields.getString(7);
                }
            }
        }
        catch (Exception e){}
        return notifyOption;
    }
}
