// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: numbered string fields: a count (int),
// then each key (int) and value (string).
package com.netease.nimlib.push.packet.property;

import com.netease.nimlib.push.packet.marshal.Unmarshallable;
import com.netease.nimlib.push.packet.marshal.Unpack;

import java.util.HashMap;
import java.util.Map;

public class Property implements Unmarshallable {
    private final Map<Integer, String> fields = new HashMap<>();

    @Override
    public void unmarshal(Unpack unpack) {
        int n = unpack.getInt();
        for (int i = 0; i < n; i++) {
            int key = unpack.getInt();
            fields.put(key, unpack.getString());
        }
    }

    public boolean has(int key) {
        return fields.containsKey(key);
    }

    public String getString(int key) {
        return fields.get(key);
    }

    public int getInteger(int key) {
        return Integer.parseInt(fields.get(key));
    }

    public long getLong(int key) {
        return Long.parseLong(fields.get(key));
    }
}
