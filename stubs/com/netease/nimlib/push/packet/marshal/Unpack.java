// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: reads the fields of a packet in order.
// Numbers are little-endian; a string is its UTF-8 length (int) and bytes; a boolean is one byte.
package com.netease.nimlib.push.packet.marshal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Unpack {
    private final ByteBuffer buffer;

    public Unpack(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte getByte() {
        return buffer.get();
    }

    public boolean getBoolean() {
        return buffer.get() != 0;
    }

    public int getInt() {
        return buffer.getInt();
    }

    public long getLong() {
        return buffer.getLong();
    }

    public String getString() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void unmarshal(Unmarshallable target) {
        target.unmarshal(this);
    }
}
