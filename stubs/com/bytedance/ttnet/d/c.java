/*
 * Stand-in for ByteDance TTNet's local HTTP proxy (com.bytedance.ttnet.d.c, its obfuscated name):
 * h() opens a listening socket on a free local port, g() tells the port (0 before it starts). No
 * traffic is forwarded.
 */
package com.bytedance.ttnet.d;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class c {
    private ServerSocket socket;

    public void h() throws IOException {
        if (socket == null) socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public int g() {
        return socket == null ? 0 : socket.getLocalPort();
    }
}
