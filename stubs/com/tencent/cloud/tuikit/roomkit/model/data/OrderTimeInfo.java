// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): the time an order buys for
// a call, in seconds.
package com.tencent.cloud.tuikit.roomkit.model.data;

public class OrderTimeInfo {
    private int totalTime;

    public OrderTimeInfo(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
