// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: a map of names to numbers: a count (int),
// then each key (string) and value (long).
package com.netease.nimlib.push.packet.property;

import com.netease.nimlib.push.packet.marshal.Unmarshallable;
import com.netease.nimlib.push.packet.marshal.Unpack;

import java.util.HashMap;
import java.util.Map;

public class StringLongMap implements Unmarshallable {
    public Map<String, Long> map = new HashMap<>();

    @Override
    public void unmarshal(Unpack unpack) {
        int n = unpack.getInt();
        for (int i = 0; i < n; i++) {
            String key = unpack.getString();
            map.put(key, unpack.getLong());
        }
    }
}
