// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): makes and sends group messages in this
// process. A sent message is stored in its group and reported to its sender's callback; receive
// (the network side) brings in a message of another member and hands it to the listeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final V2TIMManager manager;
    private long lastSeq;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMMessage.image(imagePath);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    /** Sends to a group the user joined: 6014 without a login, 10007 outside the group. */
    public void sendMessage(V2TIMMessage message, String groupID, V2TIMCallback callback) {
        String user = manager.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (!manager.isMember(groupID, user)) {
            if (callback != null) callback.onError(10007, "not a member of the group");
            return;
        }
        V2TIMUserFullInfo self = manager.getSelfInfo();
        stamp(message, groupID, user, self.getNickname(), self.getFaceUrl());
        if (callback != null) callback.onSuccess();
    }

    /** A message that another member sent to the group, as it arrives from the network. */
    public void receive(V2TIMMessage message, String groupID, String sender, String nickName, String faceUrl) {
        stamp(message, groupID, sender, nickName, faceUrl);
        for (V2TIMAdvancedMsgListener listener : listeners) listener.onRecvNewMessage(message);
    }

    /** The group's messages so far, oldest first. */
    public List<V2TIMMessage> history(String groupID) {
        return new ArrayList<>(manager.messagesOf(groupID));
    }

    /** Withdraws a sent message; the listeners hear of it. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (message == null || !manager.messagesOf(message.groupID).remove(message)) {
            if (callback != null) callback.onError(20001, "no such message");
            return;
        }
        for (V2TIMAdvancedMsgListener listener : listeners) listener.onRecvMessageRevoked(message.msgID);
        if (callback != null) callback.onSuccess();
    }

    private synchronized void stamp(V2TIMMessage message, String groupID, String sender, String nickName, String faceUrl) {
        message.seq = ++lastSeq;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.msgID = "144115" + System.currentTimeMillis() / 1000 + "-" + message.seq;
        message.groupID = groupID;
        message.sender = sender;
        message.nickName = nickName == null ? "" : nickName;
        message.faceUrl = faceUrl == null ? "" : faceUrl;
        manager.messagesOf(groupID).add(message);
    }
}
