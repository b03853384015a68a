// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): the login, the user's profile and the
// groups he is in, kept in this process; messages and signalling go through its two managers.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login, profile, group members and group messages live only in this process's memory. Each
 * callback runs at once on the caller's thread, whereas the IM SDK keeps this data on its server
 * and reports results later.
 */
public class V2TIMManager {
    private static final V2TIMManagerImpl INSTANCE = new V2TIMManagerImpl();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager(this);
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    private String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return ((V2TIMManager) INSTANCE).messageManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return ((V2TIMManager) INSTANCE).signalingManager;
    }

    /** Logs in with a user sig that the back end issued; an empty one is refused (70001). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Any non-empty user sig is accepted here unchecked, unlike the IM SDK, whose server
        // verifies it.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(70001, "userSig is empty");
            return;
        }
        synchronized (this) {
            if (!userID.equals(loginUser)) selfInfo = new V2TIMUserFullInfo();
            loginUser = userID;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (getLoginUser() == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        synchronized (this) {
            selfInfo = info;
        }
        if (callback != null) callback.onSuccess();
    }

    synchronized V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }

    /** Joins a group (a live room's chat room); the group is there once a member joins it. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(6014, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            if (callback != null) callback.onError(10015, "invalid group id");
            return;
        }
        // The first join here makes a group that did not exist yet, unlike the IM SDK, where
        // joining a group that was never created fails.
        synchronized (members) {
            members.computeIfAbsent(groupID, k -> new LinkedHashSet<>()).add(user);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = getLoginUser();
        boolean was;
        synchronized (members) {
            Set<String> in = members.get(groupID);
            was = user != null && in != null && in.remove(user);
        }
        if (callback == null) return;
        if (was) callback.onSuccess();
        else callback.onError(10007, "not a member of the group");
    }

    boolean isMember(String groupID, String user) {
        synchronized (members) {
            Set<String> in = members.get(groupID);
            return in != null && in.contains(user);
        }
    }

    List<V2TIMMessage> messagesOf(String groupID) {
        synchronized (messages) {
            return messages.computeIfAbsent(String.valueOf(groupID), k -> new ArrayList<>());
        }
    }
}
