// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: a structure that reads itself from a packet.
package com.netease.nimlib.push.packet.marshal;

public interface Unmarshallable {
    void unmarshal(Unpack unpack);
}
