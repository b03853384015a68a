/*
 * Stand-in for the Easemob (Hyphenate) chat SDK and its EaseUI kit, the old app version's chat,
 * which no registry serves: an in-process replacement that keeps the signed-in user, the
 * conversations and their unread counts.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
