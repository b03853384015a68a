/*
 * Stand-in for the Easemob (Hyphenate) chat SDK and its EaseUI kit, the old app version's chat,
 * which no registry serves: an in-process replacement that keeps the signed-in user, the
 * conversations and their unread counts.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    synchronized void clear() {
        conversations.clear();
    }
}
