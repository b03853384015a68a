// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): call invitations in this process.
// Invitations to the logged-in user come from the network side (receiveInvitation, cancelInvitation,
// timeOut); accept and reject answer one that is still open.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> open = new LinkedHashMap<>();
    private final V2TIMManager manager;
    private int lastId;

    V2TIMSignalingManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, callback);
    }

    private void answer(String inviteID, V2TIMCallback callback) {
        boolean wasOpen;
        synchronized (open) {
            wasOpen = open.remove(inviteID) != null;
        }
        if (callback == null) return;
        if (wasOpen) callback.onSuccess();
        else callback.onError(8010, "invitation is not open");
    }

    public boolean isOpen(String inviteID) {
        synchronized (open) {
            return open.containsKey(inviteID);
        }
    }

    /** An invitation from another user to the logged-in one; returns its id, or null without a login. */
    public String receiveInvitation(String inviter, String groupID, String data) {
        String user = manager.getLoginUser();
        if (user == null) return null;
        String inviteID;
        synchronized (open) {
            inviteID = "invite-" + (++lastId);
            open.put(inviteID, inviter);
        }
        List<String> invitees = new ArrayList<>(Collections.singletonList(user));
        for (V2TIMSignalingListener listener : listeners) {
            listener.onReceiveNewInvitation(inviteID, inviter, groupID, invitees, data);
        }
        return inviteID;
    }

    /** The inviter withdraws an open invitation. */
    public void cancelInvitation(String inviteID, String data) {
        String inviter;
        synchronized (open) {
            inviter = open.remove(inviteID);
        }
        if (inviter == null) return;
        for (V2TIMSignalingListener listener : listeners) listener.onInvitationCancelled(inviteID, inviter, data);
    }

    /** An open invitation that nobody answered in time. */
    public void timeOut(String inviteID) {
        synchronized (open) {
            if (open.remove(inviteID) == null) return;
        }
        List<String> invitees = new ArrayList<>();
        if (manager.getLoginUser() != null) invitees.add(manager.getLoginUser());
        for (V2TIMSignalingListener listener : listeners) listener.onInvitationTimeout(inviteID, invitees);
    }
}
