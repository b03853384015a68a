// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): the manager with its group listeners;
// pushGroupData is the network side's REST push to a group whose member is logged in here.
package com.tencent.imsdk.v2;

public class V2TIMManagerImpl extends V2TIMManager {
    V2TIMManagerImpl() {
    }

    public static V2TIMManagerImpl getInstance() {
        return (V2TIMManagerImpl) V2TIMManager.getInstance();
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void pushGroupData(String groupID, byte[] customData) {
        String user = getLoginUser();
        if (user == null || !isMember(groupID, user)) return;
        for (V2TIMGroupListener listener : groupListeners) listener.onReceiveRESTCustomData(groupID, customData);
    }
}
