// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): one message, made by the message
// manager and stamped with its sender, group, id and sequence when it is sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMImageElem imageElem;
    private V2TIMCustomElem customElem;
    private String cloudCustomData;
    String msgID;
    long seq;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String groupID;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    static V2TIMMessage image(String path) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(path);
        return message;
    }

    static V2TIMMessage custom(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data);
        return message;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    /** When it was sent, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The user the message is from. */
    public String getUserID() {
        // The stub returns the sender for every message, group messages included; in the IM SDK
        // this getter gives the peer of a one-to-one chat, and null for a group message.
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }
}
