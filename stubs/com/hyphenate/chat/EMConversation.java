/*
 * Stand-in for the Easemob (Hyphenate) chat SDK and its EaseUI kit, the old app version's chat,
 * which no registry serves: an in-process replacement that keeps the signed-in user, the
 * conversations and their unread counts.
 */
package com.hyphenate.chat;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    /** A message from the other side arrived. */
    public void receive() {
        unread++;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }
}
