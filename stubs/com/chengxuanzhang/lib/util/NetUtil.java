/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): reads a picture from a URL.
 */
package com.chengxuanzhang.lib.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NetUtil {
    /** The picture's bytes as a stream, or null when it can't be read. */
    public static InputStream getImageStream(String url) {
        try {
            return new URL(url).openStream();
        } catch (IOException e) {
            return null;
        }
    }
}
