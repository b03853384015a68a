// Stand-in for Huawei HMS push (com.huawei.hms.push): one message from the push server.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
