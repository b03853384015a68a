/*
 * Stand-in for the Easemob (Hyphenate) chat SDK and its EaseUI kit, the old app version's chat,
 * which no registry serves: an in-process replacement that keeps the signed-in user, the
 * conversations and their unread counts.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** Error code of a login without a user name or password. */
    public static final int INVALID_USER_NAME_OR_PASSWORD = 202;

    private static final EMClient instance = new EMClient();
    private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String user, String password, EMCallBack callback) {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(INVALID_USER_NAME_OR_PASSWORD, "invalid user name or password");
            return;
        }
        currentUser = user;
        for (EMConnectionListener l : listeners) l.onConnected();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        listeners.add(listener);
    }

    /** Tells the listeners that the connection dropped (code 206: signed in elsewhere; 207: account removed). */
    public void disconnect(int error) {
        for (EMConnectionListener l : listeners) l.onDisconnected(error);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
