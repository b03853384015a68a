// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: reads the composite fields of a packet.
package com.netease.nimlib.push.packet.marshal;

import com.netease.nimlib.push.packet.property.Property;

import java.util.ArrayList;
import java.util.List;

public class UnpackHelper {
    /** A count (int) followed by that many strings. */
    public static List<String> readStringList(Unpack unpack) {
        int n = unpack.getInt();
        List<String> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(unpack.getString());
        }
        return list;
    }

    public static Property readProperty(Unpack unpack) {
        Property property = new Property();
        unpack.unmarshal(property);
        return property;
    }
}
