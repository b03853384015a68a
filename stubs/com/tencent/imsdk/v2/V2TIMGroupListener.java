// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2): events of the groups the user is in.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    /** Data that the back end pushed to a group (its REST interface). */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
